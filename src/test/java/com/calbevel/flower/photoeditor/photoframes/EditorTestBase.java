/*
 * Shared setup for the editor tests. Before each test it clears static state that the activities
 * keep across tests. openEditor then seeds the frame and sticker rows, lets MainActivity load
 * them, edits the first frame's photo count, and hands two picked photos to onDone.
 */
package com.calbevel.flower.photoeditor.photoframes;

import android.net.Uri;

import app.storage.ImageDatabase;
import app.storage.ImageUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

/** Opens the editor the way the app does: a frame from the gallery, photos from the picker. */
abstract class EditorTestBase {

    /**
     * The colour of the second seeded sticker row, which tests can use to pick out that sticker.
     */
    static final int STICKER_2 = 0xff0088ff;

    /**
     * MainActivity, PhotoEditorActivity and ImageUtils hold this state in static fields. Without
     * this reset, one test's frames, stickers or selections would leak into the next.
     */
    @Before
    public void resetSharedState() throws Exception {
        TestSupport.framesSite();
        MainActivity.frameList.clear();
        PhotoEditorActivity.stickerViews.clear();
        PhotoEditorActivity.selectedSticker = null;
        ImageUtils.selectedFrameIndex = 0;
        ImageUtils.selectedOverlayIndex = 0;
        ImageUtils.selectedFilterIndex = 0;
        ImageUtils.selectedBlendModeIndex = 0;
        ImageUtils.selectedFontIndex = 0;
        PhotoEditorActivity.blendMode = android.graphics.PorterDuff.Mode.OVERLAY;
    }

    /**
     * The frame's photoCount is set after MainActivity has loaded its list, so it decides how many
     * frame slots the editor shows. Two photos are always supplied. The 100 ms idle lets the
     * editor finish loading them.
     */
    static PhotoEditorActivity openEditor(int photos) throws Exception {
        TestSupport.addRows("Image_FRAME", 0x40ffffff);
        TestSupport.addRows("Image_STICKER", 0xffff8800, STICKER_2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageDatabase.ImageRow frame = MainActivity.frameList.get(0);
        frame.photoCount = photos;
        frame.frame2Weight = 1;
        frame.frame3Weight = 1;
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photos");
        main.onDone(List.of(Uri.fromFile(TestSupport.photo(dir, "one.png", 0xffcc3333, 1000)),
                Uri.fromFile(TestSupport.photo(dir, "two.png", 0xff33cc33, 2000))));
        PhotoEditorActivity editor = (PhotoEditorActivity) TestSupport.startNext(main);
        TestSupport.idleFor(100);
        return editor;
    }
}

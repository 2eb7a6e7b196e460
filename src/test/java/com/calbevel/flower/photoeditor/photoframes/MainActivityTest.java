/*
 * Drives MainActivity, the frame gallery, and its FrameAdapterHost image picker. Setup writes four
 * photos with distinct timestamps into a folder served through MediaStoreStandIn and seeds three
 * frame rows. The tests cover picking a frame and photos through to the editor intent,
 * single-select camera and gallery results reaching uriListener, recreation, and back navigation.
 * MainActivity.frameList is static, so setup clears it first.
 */
package com.calbevel.flower.photoeditor.photoframes;

import static com.calbevel.flower.photoeditor.photoframes.TestSupport.idle;
import static com.calbevel.flower.photoeditor.photoframes.TestSupport.items;
import static com.calbevel.flower.photoeditor.photoframes.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.picker.FrameAdapterHost;
import app.storage.ImageUtils;

import media.MediaStoreStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The files with the highest (4_000_000) and second-highest (3_000_000) timestamps. Tests use
     * them to check that the picker lists photos newest first.
     */
    File newest;
    File second;

    @Before
    public void fourPhotosOnTheDevice() throws Exception {
        MainActivity.frameList.clear();
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photos");
        TestSupport.photo(dir, "a.png", 0xffff0000, 1_000_000L);
        newest = TestSupport.photo(dir, "b.png", 0xff00ff00, 4_000_000L);
        TestSupport.photo(dir, "c.png", 0xff0000ff, 2_000_000L);
        second = TestSupport.photo(dir, "d.png", 0xffffff00, 3_000_000L);
        // MediaStoreStandIn reads from this folder and is registered for the "media" authority, so
        // the picker's image queries return these four files.
        MediaStoreStandIn.folder = dir;
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        TestSupport.addRows("Image_FRAME", 0xff880000, 0xff008800, 0xff000088);
    }

    /**
     * The grid lives inside the picker's dialog, not in the activity layout.
     */
    static RecyclerView grid(FrameAdapterHost picker) {
        return picker.getDialog().findViewById(R.id.imagepicker_grid);
    }

    @Test
    public void framePickedWithAPhotoOpensTheEditor() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<View> cards = items(main.imageRecycler);
        assertEquals(3, cards.size());
        // A seeded frame row defaults to one photo with frame1Weight 1.
        assertEquals(1, MainActivity.frameList.get(0).photoCount);
        assertEquals(1.0f, MainActivity.frameList.get(0).frame1Weight, 0f);

        tap(cards.get(0).findViewById(R.id.mCardview));
        FrameAdapterHost picker = (FrameAdapterHost) main.getFragmentManager().findFragmentByTag("picker");
        List<View> tiles = items(grid(picker));
        // Four photos plus one extra tile, with the newest photo in the first slot.
        assertEquals(4 + 1, tiles.size());
        assertEquals(Uri.fromFile(newest), tiles.get(0).getTag());

        // The frame takes one photo, so tapping a second tile must leave one selection and show
        // the overselect message in the error colour.
        tap(tiles.get(0));
        tap(tiles.get(1));
        TextView count = picker.getDialog().findViewById(R.id.imagepicker_count);
        assertEquals(main.getString(R.string.imagepicker_multiselect_overselect, 1), count.getText().toString());
        assertEquals(main.getColor(R.color.error_text), count.getCurrentTextColor());
        assertEquals(1, picker.adapter.selectedFiles.size());

        // Done must pass only the first pick to MainActivity and start the editor.
        tap(picker.getDialog().findViewById(R.id.imagepicker_done));
        assertEquals(List.of(Uri.fromFile(newest)), MainActivity.selectedUris);
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), editor.getComponent().getClassName());
    }

    @Test
    public void recreatedGalleryListsEachFrameOnce() {
        // recreate builds the activity a second time. The static frameList must not end up holding
        // the rows twice.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        assertEquals(3, items(main.imageRecycler).size());
    }

    @Test
    public void singleSelectHandsOneUriToItsListener() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameAdapterHost picker = new FrameAdapterHost();
        Bundle arguments = new Bundle();
        arguments.putBoolean("isMultiSelect", false);
        arguments.putString("providerAuthority", main.getPackageName() + ".fileprovider");
        picker.setArguments(arguments);
        List<Uri> chosen = new ArrayList<>();
        picker.uriListener = chosen::add;
        // commitNow creates the dialog at once, so the grid lookup below finds it.
        main.getFragmentManager().beginTransaction().add(picker, "single").commitNow();

        List<View> tiles = items(grid(picker));
        // In single-select mode, tile 0 launches the camera and tile 1 launches the gallery, so
        // photos start at tile 2 and tile 3 holds the second-newest.
        tap(tiles.get(0));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        picker.onActivityResult(3001, Activity.RESULT_CANCELED, null);
        tap(tiles.get(1));
        assertEquals(Intent.ACTION_PICK, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        picker.onActivityResult(3002, Activity.RESULT_OK, new Intent().setData(picked));
        tap(tiles.get(3));
        // The cancelled camera result added nothing, so only the gallery URI and the tapped photo
        // reach the listener, in that order.
        assertEquals(List.of(picked, Uri.fromFile(second)), chosen);
    }

    @Test
    public void backGoesHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        // Back from the gallery must start StartActivity and finish this one.
        assertEquals(StartActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}

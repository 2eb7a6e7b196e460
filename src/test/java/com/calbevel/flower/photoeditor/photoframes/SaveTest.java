/*
 * Drives one save from the editor through the final screen and back home, checking each hand-off
 * along the way. It checks the JPEG written on external storage and the path left in
 * Global.imagePath for the next screen. It checks that the share intent serves those same bytes
 * through a file provider, and that the home button leads back to StartActivity. Background work
 * is let run by idling the main looper, and the next screen is built from the intent the editor
 * asked for.
 */
package com.calbevel.flower.photoeditor.photoframes;

import static com.calbevel.flower.photoeditor.photoframes.TestSupport.idleFor;
import static com.calbevel.flower.photoeditor.photoframes.TestSupport.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.calbevel.flower.photoeditor.photoframes.Compact.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SaveTest extends EditorTestBase {

    @Test
    public void saveWritesTheJpegAndOpensTheFinalScreen() throws Exception {
        PhotoEditorActivity editor = openEditor(1);
        tap(editor.saveButton);
        // Two seconds of looper time let the file write and the request for the next screen both
        // run before anything is checked.
        idleFor(2000);

        File folder = new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name));
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("IMG_\\d+\\.jpg"));
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        // The JPEG's size must equal the editor's main layout, so the saved image is that view
        // captured at full size.
        assertEquals(PhotoEditorActivity.mainLayout.getWidth(), jpeg.getWidth());
        assertEquals(PhotoEditorActivity.mainLayout.getHeight(), jpeg.getHeight());
        assertEquals(saved[0].getAbsolutePath(), Global.imagePath);
        assertTrue(editor.isFinishing());

        // startNext builds SaveImageActivity from the very intent the editor started, so any
        // extras it carries reach the screen.
        SaveImageActivity done = (SaveImageActivity) TestSupport.startNext(editor);
        assertNotNull(done.imgFinal.getDrawable());

        tap(done.share);
        Intent chooser = shadowOf(done).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The stream extra sits on the intent wrapped inside the chooser, not on the chooser
        // itself.
        Uri shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals(done.getPackageName() + ".fileprovider", shared.getAuthority());
        try (InputStream in = done.getContentResolver().openInputStream(shared)) {
            // Equal bytes prove that the provider URI resolves to the file that was saved.
            assertArrayEquals(Files.readAllBytes(saved[0].toPath()), in.readAllBytes());
        }

        done.onBackPressed();
        // Back must leave this screen open; only the home button finishes it.
        assertFalse(done.isFinishing());
        tap(done.home);
        assertEquals(StartActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertTrue(done.isFinishing());
    }
}

/*
 * Tests MyCreation_Activity, which lists files from the app-named folder under external storage.
 * Saved images are written there before the activity opens. The row buttons are then tapped to
 * delete through a confirm dialog, view full-size in a dialog, and share. Toasts, folder contents
 * and the empty-state views are checked after each step.
 */
package com.calbevel.flower.photoeditor.photoframes;

import static com.calbevel.flower.photoeditor.photoframes.TestSupport.items;
import static com.calbevel.flower.photoeditor.photoframes.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {

    /**
     * The folder the activity lists. It is named after app_name and sits under external storage.
     */
    static File folder() {
        return new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }

    static MyCreation_Activity open() {
        return Robolectric.buildActivity(MyCreation_Activity.class).setup().get();
    }

    /**
     * Taps a row's delete button, checks the confirmation text, then presses the positive or
     * negative button.
     */
    static void delete(View row, boolean yes) {
        tap(row.findViewById(R.id.linear_delete));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete?", shadowOf(dialog).getMessage().toString());
        tap(dialog.getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE));
    }

    @Test
    public void savedImagesAreListedAndDeleted() throws Exception {
        File a = TestSupport.photo(folder(), "IMG_1.jpg", 0xff112233, 1000);
        File b = TestSupport.photo(folder(), "IMG_2.jpg", 0xff445566, 2000);
        MyCreation_Activity creations = open();
        List<View> rows = items(creations.recyclerViewMyCreation);
        assertEquals(2, rows.size());
        assertEquals(View.GONE, creations.txtNoImage.getVisibility());

        // Answering no must leave both files. The test does not rely on which file the first row
        // shows; it only checks counts and finally that both are gone.
        delete(rows.get(0), false);
        assertEquals(2, folder().listFiles().length);
        delete(rows.get(0), true);
        assertEquals("Image Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, folder().listFiles().length);
        rows = items(creations.recyclerViewMyCreation);
        assertEquals(1, rows.size());
        delete(rows.get(0), true);
        assertFalse(a.exists() || b.exists());
        // Once the last file is deleted, the empty text replaces the list.
        assertEquals(View.VISIBLE, creations.txtNoImage.getVisibility());
        assertEquals(View.GONE, creations.recyclerViewMyCreation.getVisibility());
    }

    @Test
    public void failedDeleteKeepsTheRow() throws Exception {
        // A folder that is not empty cannot be deleted.
        TestSupport.photo(new File(folder(), "album"), "inside.jpg", 0xff112233, 1000);
        MyCreation_Activity creations = open();
        // The album directory shows up as a row. Deleting it fails because the directory is not
        // empty, so the error toast appears and the row stays.
        delete(items(creations.recyclerViewMyCreation).get(0), true);
        assertEquals("Error in Deleting Image.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, items(creations.recyclerViewMyCreation).size());
    }

    @Test
    public void rowOpensTheImageAndShareSendsIt() throws Exception {
        File image = TestSupport.photo(folder(), "IMG_1.jpg", 0xff112233, 1000);
        MyCreation_Activity creations = open();
        View row = items(creations.recyclerViewMyCreation).get(0);
        tap(row);
        // Tapping a row opens the full-image dialog, and tapping relative_select_image closes it.
        assertTrue(creations.dialog.isShowing());
        assertNotNull(((ImageView) creations.dialog.findViewById(R.id.img_full_image)).getDrawable());
        tap(creations.dialog.findViewById(R.id.relative_select_image));
        assertFalse(creations.dialog.isShowing());

        tap(row.findViewById(R.id.linear_share));
        // The started intent wraps the send intent in EXTRA_INTENT. The shared URI must read back
        // as many bytes as the file holds.
        Intent send = shadowOf(creations).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals(image.length(), creations.getContentResolver().openInputStream(shared).readAllBytes().length);
    }

    @Test
    public void noFolderShowsTheEmptyText() {
        // No files are written in this test, so the folder is missing and the empty text shows.
        // The back button finishes the activity.
        MyCreation_Activity creations = open();
        assertEquals(View.VISIBLE, creations.txtNoImage.getVisibility());
        assertEquals(View.GONE, creations.recyclerViewMyCreation.getVisibility());
        tap(creations.imgBack);
        assertTrue(creations.isFinishing());
    }
}

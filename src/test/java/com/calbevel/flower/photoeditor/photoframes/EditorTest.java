/*
 * Exercises the photo editor through its public and static fields after EditorTestBase opens it
 * with one or two photos. The tests cover frame slots and finger drags, overlay blending checked
 * pixel-for-pixel against a local recomputation, filter rows, and the order in which back closes
 * panels before leaving. Much editor state is static on PhotoEditorActivity, so every test depends
 * on the base class's reset.
 */
package com.calbevel.flower.photoeditor.photoframes;

import static com.calbevel.flower.photoeditor.photoframes.TestSupport.find;
import static com.calbevel.flower.photoeditor.photoframes.TestSupport.idleFor;
import static com.calbevel.flower.photoeditor.photoframes.TestSupport.items;
import static com.calbevel.flower.photoeditor.photoframes.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.photo.filters.Filter11;
import app.storage.ImageUtils;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditorTest extends EditorTestBase {

    @Test
    public void photosFillTheFrameAndMoveWithAFinger() throws Exception {
        // With two photos, the first two frame slots show and the third is gone.
        PhotoEditorActivity editor = openEditor(2);
        assertEquals(View.VISIBLE, editor.frame1.getVisibility());
        assertEquals(View.VISIBLE, editor.frame2.getVisibility());
        assertEquals(View.GONE, editor.frame3.getVisibility());
        assertNotNull(editor.image1.getDrawable());
        assertNotNull(editor.image2.getDrawable());
        assertNotNull(editor.frameImage.getDrawable());

        // Dragging from (10,10) to (40,30) must shift the translation by exactly (30,20). The view
        // must also be showing an equal matrix.
        TestSupport.touch(editor.image1, MotionEvent.ACTION_DOWN, 10, 10);
        TestSupport.touch(editor.image1, MotionEvent.ACTION_MOVE, 40, 30);
        float[] values = new float[9];
        editor.image1Matrix.getValues(values);
        assertEquals(30f, values[Matrix.MTRANS_X], 0.01f);
        assertEquals(20f, values[Matrix.MTRANS_Y], 0.01f);
        assertEquals(editor.image1Matrix, editor.image1.getImageMatrix());
    }

    /**
     * Rebuilds the expected overlay result: the photo is drawn as is, then the overlay is drawn
     * scaled with the given Porter-Duff mode. The factor uses integer division before becoming a
     * float, so a 1000-pixel longest side gives 1000/300 = 3, not 3.33.
     */
    static Bitmap blend(Bitmap photo, Bitmap overlay, PorterDuff.Mode mode) {
        Bitmap out = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(photo, 0, 0, null);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(mode));
        Matrix scale = new Matrix();
        float factor = Math.max(photo.getWidth(), photo.getHeight()) / 300;
        scale.postScale(factor, factor);
        canvas.drawBitmap(overlay, scale, paint);
        return out;
    }

    @Test
    public void overlaysBlendOverTheSnapshot() throws Exception {
        PhotoEditorActivity editor = openEditor(1);
        tap(editor.overlayButton);
        // Read right after the overlay panel opens. Every expected image below is blended over
        // this snapshot.
        Bitmap snapshot = ImageUtils.bitmap;
        assertEquals(View.VISIBLE, PhotoEditorActivity.mainLayout.getVisibility());
        assertEquals(View.VISIBLE, PhotoEditorActivity.overlayContainer.getVisibility());
        // The panel must hold 6 blend types and 20 overlays.
        assertEquals(6, items(PhotoEditorActivity.overlayTypeRecycler).size());
        assertEquals(20, items(PhotoEditorActivity.overlayRecycler).size());

        // Blend type row 2 must select MULTIPLY.
        tap(items(PhotoEditorActivity.overlayTypeRecycler).get(2));
        assertEquals(PorterDuff.Mode.MULTIPLY, PhotoEditorActivity.blendMode);
        tap(items(PhotoEditorActivity.overlayRecycler).get(3));
        Bitmap ol3 = BitmapFactory.decodeResource(editor.getResources(), R.drawable.ol3);
        // sameAs compares every pixel, so any difference in scale or mode fails. The second
        // assertion proves the overlay actually changed the image.
        assertTrue(blend(snapshot, ol3, PorterDuff.Mode.MULTIPLY).sameAs(PhotoEditorActivity.gpuImageView.bitmap));
        assertFalse(snapshot.sameAs(PhotoEditorActivity.gpuImageView.bitmap));
        assertNotNull(items(PhotoEditorActivity.overlayRecycler).get(3).getBackground());

        // The expected result is ol over the original snapshot, not over the ol3 result. So
        // switching overlays must start again from the snapshot, and the MULTIPLY mode carries
        // over.
        PhotoEditorActivity.applyOverlay(0);
        Bitmap ol = BitmapFactory.decodeResource(editor.getResources(), R.drawable.ol);
        assertTrue(blend(snapshot, ol, PorterDuff.Mode.MULTIPLY).sameAs(PhotoEditorActivity.gpuImageView.bitmap));
    }

    /**
     * Returns the first ImageView inside the filter row at that position, which is what a user
     * taps.
     */
    static ImageView filterThumb(int position) {
        return find(items(PhotoEditorActivity.filterRecycler).get(position), ImageView.class).get(0);
    }

    @Test
    public void filterRowsApplyTheirFilter() throws Exception {
        PhotoEditorActivity editor = openEditor(1);
        tap(editor.filterButton);
        assertEquals(View.VISIBLE, PhotoEditorActivity.filterRecycler.getVisibility());
        // The filter strip must hold 37 rows.
        assertEquals(37, items(PhotoEditorActivity.filterRecycler).size());

        // Row 11 must reach both the activity's current filter and the GPU view, and the tapped
        // thumbnail must be highlighted.
        tap(filterThumb(11));
        assertTrue(editor.currentFilter instanceof Filter11);
        assertTrue(PhotoEditorActivity.gpuImageView.getFilter() instanceof Filter11);
        assertNotNull(filterThumb(11).getBackground());

        tap(filterThumb(22));
        // Row 22 must be a contrast filter set to 2.0.
        assertEquals(2.0f, ((GPUImageContrastFilter) editor.currentFilter).mContrast, 0f);
    }

    @Test
    public void panelsToggleAndBackClosesThemFirst() throws Exception {
        PhotoEditorActivity editor = openEditor(1);
        tap(editor.filterButton);
        assertEquals(View.VISIBLE, PhotoEditorActivity.filterRecycler.getVisibility());
        // Opening the overlay panel must close the filter strip. The clock advance lets changes
        // scheduled after the tap run before checking.
        tap(editor.overlayButton);
        idleFor(1000);
        assertEquals(View.GONE, PhotoEditorActivity.filterRecycler.getVisibility());
        assertEquals(View.VISIBLE, PhotoEditorActivity.overlayContainer.getVisibility());

        // The first back only closes the open panel: nothing starts and the activity stays. The
        // second back returns to MainActivity and finishes.
        editor.onBackPressed();
        idleFor(1000);
        assertEquals(View.GONE, PhotoEditorActivity.overlayContainer.getVisibility());
        assertFalse(editor.isFinishing());
        assertNull(shadowOf(editor).getNextStartedActivity());

        editor.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }
}

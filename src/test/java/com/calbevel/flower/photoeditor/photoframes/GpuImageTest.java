/*
 * Tests the bundled gpuimage module directly. It feeds a hand-built NV21 frame to the native YUV
 * converter and compares the output with a BT.601 formula computed in the test. It also checks
 * that GPUImageView sizes itself to a width-to-height ratio within the at-most bounds, and that it
 * returns the filter and image it was given.
 */
package com.calbevel.flower.photoeditor.photoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.view.View;

import com.example.gpuimage.GPUImageNativeLibrary;
import com.example.gpuimage.GPUImageView;

import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GpuImageTest {

    /**
     * Full-range BT.601 conversion. Red goes in the low byte and blue in bits 16–23 under an
     * opaque alpha. For y=16, u=60, v=200: r = round(16 + 1.402·72) = 117, while g and b come out
     * negative and clamp to 0, giving ff000075.
     */
    static int bt601(int y, int u, int v) {
        int r = clamp(Math.round(y + 1.402f * (v - 128)));
        int g = clamp(Math.round(y - 0.344136f * (u - 128) - 0.714136f * (v - 128)));
        int b = clamp(Math.round(y + 1.772f * (u - 128)));
        return 0xff000000 | (b << 16) | (g << 8) | r;
    }

    static int clamp(int c) {
        return Math.max(0, Math.min(255, c));
    }

    @Test
    public void convertsNv21FrameToPackedPixels() {
        // 2x2 frame: four Y values, then one V,U pair for the whole block.
        int[] ys = {16, 82, 145, 235};
        int v = 200, u = 60;
        byte[] nv21 = {16, 82, (byte) 145, (byte) 235, (byte) v, (byte) u};
        int[] out = new int[4];
        GPUImageNativeLibrary.YUVtoRBGA(nv21, 2, 2, out);
        for (int i = 0; i < 4; i++) {
            // Hex strings make a failure show the two pixel values side by side.
            assertEquals("pixel " + i, Integer.toHexString(bt601(ys[i], u, v)), Integer.toHexString(out[i]));
        }
    }

    @Test
    public void viewFitsRatioAndKeepsFilterAndImage() {
        GPUImageView view = new GPUImageView(RuntimeEnvironment.getApplication());
        int w = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST);
        int h = View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST);
        view.setRatio(0.75f);
        view.measure(w, h);
        // At ratio 0.75, a 1080 width needs 1080/0.75 = 1440 height, which fits within 1920.
        assertEquals(1080, view.getMeasuredWidth());
        assertEquals(1440, view.getMeasuredHeight());
        view.setRatio(0.5f);
        view.measure(w, h);
        // At ratio 0.5, a 1080 width would need 2160, which is over 1920. The height is capped at
        // 1920 and the width becomes 1920·0.5 = 960.
        assertEquals(960, view.getMeasuredWidth());
        assertEquals(1920, view.getMeasuredHeight());

        GPUImageGrayscaleFilter grayscale = new GPUImageGrayscaleFilter();
        view.setFilter(grayscale);
        assertSame(grayscale, view.getFilter());
        Bitmap image = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        image.eraseColor(0xff336699);
        view.setImage(image);
        // getBitmap must give back the same pixels that were set.
        assertEquals(true, image.sameAs(view.getBitmap()));
    }
}

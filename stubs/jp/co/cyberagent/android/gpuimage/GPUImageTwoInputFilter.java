// Stand-in for the GPU image-filter library's two-input filter base (setBitmap gives the second image), written for this project.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageTwoInputFilter extends GPUImageFilter {
    public Bitmap secondImage;

    public void setBitmap(Bitmap bitmap) {
        // Keeps even a recycled bitmap, which the library's setBitmap ignores.
        secondImage = bitmap;
    }
}

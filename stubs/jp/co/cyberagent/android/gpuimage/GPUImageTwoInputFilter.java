// Stand-in for the GPU image-filter library's two-input filter base (a(Bitmap) gives the second image), written for this project.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageTwoInputFilter extends GPUImageFilter {
    public Bitmap secondImage;

    public void a(Bitmap bitmap) {
        secondImage = bitmap;
    }
}

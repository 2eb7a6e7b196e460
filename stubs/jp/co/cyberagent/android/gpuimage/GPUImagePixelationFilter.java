// Stand-in for the GPU image-filter library's pixelation filter, written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImagePixelationFilter extends GPUImageFilter {
    public float mPixel = 1.0f;
    public final int mPixelLocation = location();

    public GPUImagePixelationFilter() {
        setFloat(mPixelLocation, mPixel);
    }
}

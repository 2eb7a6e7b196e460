// Stand-in for the GPU image-filter library's sepia filter, written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSepiaFilter extends GPUImageFilter {
    public float mIntensity = 1.0f;
    public final int mIntensityLocation = location();

    public GPUImageSepiaFilter() {
        setFloat(mIntensityLocation, mIntensity);
    }
}

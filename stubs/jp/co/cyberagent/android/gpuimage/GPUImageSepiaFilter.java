// Stand-in for the GPU image-filter library's sepia filter (k intensity), written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSepiaFilter extends GPUImageFilter {
    public float k = 1.0f;
    public final int n = location();

    public GPUImageSepiaFilter() {
        setFloat(n, k);
    }
}

// Stand-in for the GPU image-filter library's pixelation filter (m pixel size), written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImagePixelationFilter extends GPUImageFilter {
    public float m = 1.0f;
    public final int n = location();

    public GPUImagePixelationFilter() {
        setFloat(n, m);
    }
}

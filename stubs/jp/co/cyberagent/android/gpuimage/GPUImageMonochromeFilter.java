// Stand-in for the GPU image-filter library's monochrome filter (l intensity, n colour), written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageMonochromeFilter extends ValueFilter {
    public final int m = location();
    public float[] n;

    public GPUImageMonochromeFilter(float intensity, float[] color) {
        super(intensity);
        n = color;
        setFloatArray(m, color);
    }
}

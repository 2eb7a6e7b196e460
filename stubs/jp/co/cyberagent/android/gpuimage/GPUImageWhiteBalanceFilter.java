// Stand-in for the GPU image-filter library's white balance filter (l temperature, n tint), written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageWhiteBalanceFilter extends ValueFilter {
    public final int m = location();
    public float n;

    public GPUImageWhiteBalanceFilter(float temperature, float tint) {
        super(temperature);
        n = tint;
        setFloat(m, tint);
    }
}

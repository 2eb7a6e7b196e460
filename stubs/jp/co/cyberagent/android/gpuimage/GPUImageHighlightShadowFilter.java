// Stand-in for the GPU image-filter library's highlight/shadow filter (l shadows, n highlights), written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageHighlightShadowFilter extends ValueFilter {
    public final int m = location();
    public float n;

    public GPUImageHighlightShadowFilter(float shadows, float highlights) {
        super(shadows);
        n = highlights;
        setFloat(m, highlights);
    }
}

// Stand-in for the GPU image-filter library's vignette filter (l centre, n colour, p start, r end), written for this project.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

public class GPUImageVignetteFilter extends GPUImageFilter {
    public final int k = location();
    public PointF l;
    public final int m = location();
    public float[] n;
    public final int o = location();
    public float p;
    public final int q = location();
    public float r;

    public GPUImageVignetteFilter(PointF center, float[] color, float start, float end) {
        l = center;
        n = color;
        p = start;
        r = end;
        setFloatArray(k, new float[]{center.x, center.y});
        setFloatArray(m, color);
        setFloat(o, start);
        setFloat(q, end);
    }
}

// Stand-in for the GPU image-filter library's vignette filter (l centre, n colour, p start, r end) (short name b.f.a.e1), written for this project.
package b.f.a;

import android.graphics.PointF;

public class e1 extends u {
    public final int k = location();
    public PointF l;
    public final int m = location();
    public float[] n;
    public final int o = location();
    public float p;
    public final int q = location();
    public float r;

    public e1(PointF center, float[] color, float start, float end) {
        l = center;
        n = color;
        p = start;
        r = end;
        a(k, new float[]{center.x, center.y});
        a(m, color);
        a(o, start);
        a(q, end);
    }
}

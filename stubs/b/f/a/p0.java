// Stand-in for the GPU image-filter library's pixelation filter (m pixel size) (short name b.f.a.p0), written for this project.
package b.f.a;

public class p0 extends u {
    public float m = 1.0f;
    public final int n = location();

    public p0() {
        a(n, m);
    }
}

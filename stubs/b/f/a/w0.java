// Stand-in for the GPU image-filter library's sepia filter (k intensity) (short name b.f.a.w0), written for this project.
package b.f.a;

public class w0 extends u {
    public float k = 1.0f;
    public final int n = location();

    public w0() {
        a(n, k);
    }
}

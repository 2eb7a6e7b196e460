// Stand-in for the GPU image-filter library's dissolve blend filter (q mix, p its uniform location) (short name b.f.a.p), written for this project.
package b.f.a;

public class p extends d1 {
    public final int p = location();
    public float q = 0.5f;

    public p() {
        a(p, q);
    }
}

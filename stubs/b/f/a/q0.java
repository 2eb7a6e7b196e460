// Stand-in for the GPU image-filter library's posterize filter (l colour levels) (short name b.f.a.q0), written for this project.
package b.f.a;

public class q0 extends u {
    public final int k = location();
    public int l = 10;

    public q0() {
        a(k, l);
    }
}

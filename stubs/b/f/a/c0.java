// Stand-in for the GPU image-filter library's highlight/shadow filter (l shadows, n highlights) (short name b.f.a.c0), written for this project.
package b.f.a;

public class c0 extends ValueFilter {
    public final int m = location();
    public float n;

    public c0(float shadows, float highlights) {
        super(shadows);
        n = highlights;
        a(m, highlights);
    }
}

// Stand-in for the GPU image-filter library's RGB channel filter (l red, n green, p blue) (short name b.f.a.r0), written for this project.
package b.f.a;

public class r0 extends ValueFilter {
    public final int m = location();
    public float n;
    public final int o = location();
    public float p;
    public boolean q;

    public r0(float red, float green, float blue) {
        super(red);
        n = green;
        a(m, green);
        p = blue;
        a(o, blue);
        q = true;
    }
}

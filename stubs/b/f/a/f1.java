// Stand-in for the GPU image-filter library's white balance filter (l temperature, n tint) (short name b.f.a.f1), written for this project.
package b.f.a;

public class f1 extends ValueFilter {
    public final int m = location();
    public float n;

    public f1(float temperature, float tint) {
        super(temperature);
        n = tint;
        a(m, tint);
    }
}

// Stand-in for the GPU image-filter library's monochrome filter (l intensity, n colour) (short name b.f.a.k0), written for this project.
package b.f.a;

public class k0 extends ValueFilter {
    public final int m = location();
    public float[] n;

    public k0(float intensity, float[] color) {
        super(intensity);
        n = color;
        a(m, color);
    }
}

// Stand-in for the GPU image-filter library's 3x3 convolution filter (q kernel, r its uniform location) (short name b.f.a.b_2), written for this project.
package b.f.a;

public class b_2 extends u {
    public float[] q = {0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f};
    public final int r = location();

    public b_2() {
        a(new w(this, r, q));
    }
}

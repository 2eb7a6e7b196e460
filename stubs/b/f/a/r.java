// Stand-in for the GPU image-filter library's emboss filter (s intensity), a convolution kernel built from the intensity (short name b.f.a.r), written for this project.
package b.f.a;

public class r extends b_2 {
    public float s;

    public r() {
        b(1.0f);
    }

    public void b(float intensity) {
        s = intensity;
        q = new float[]{-2.0f * intensity, -intensity, 0.0f, -intensity, 1.0f, intensity, 0.0f, intensity, 2.0f * intensity};
        a(new w(this, r, q));
    }
}

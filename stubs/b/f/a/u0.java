// Stand-in for the GPU image-filter library's saturation filter (short name b.f.a.u0), written for this project.
package b.f.a;

public class u0 extends ValueFilter {
    public u0(float value) {
        super(value);
    }
}

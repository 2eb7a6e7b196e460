// Stand-in for the GPU image-filter library's opacity filter (short name b.f.a.n0), written for this project.
package b.f.a;

public class n0 extends ValueFilter {
    public n0(float value) {
        super(value);
    }
}

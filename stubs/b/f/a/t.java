// Stand-in for the GPU image-filter library's exposure filter (short name b.f.a.t), written for this project.
package b.f.a;

public class t extends ValueFilter {
    public t(float value) {
        super(value);
    }
}

// Stand-in for the GPU image-filter library's gamma filter (short name b.f.a.z), written for this project.
package b.f.a;

public class z extends ValueFilter {
    public z(float value) {
        super(value);
    }
}

// Stand-in for the GPU image-filter library's brightness filter (short name b.f.a.f), written for this project.
package b.f.a;

public class f extends ValueFilter {
    public f(float value) {
        super(value);
    }
}

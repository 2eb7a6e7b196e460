// Stand-in for the GPU image-filter library's contrast filter (short name b.f.a.l), written for this project.
package b.f.a;

public class l extends ValueFilter {
    public l(float value) {
        super(value);
    }
}

// Stand-in for the GPU image-filter library's sharpness filter (short name b.f.a.x0), written for this project.
package b.f.a;

public class x0 extends ValueFilter {
    public x0() {
        super(0.0f);
    }
}

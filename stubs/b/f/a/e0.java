// Stand-in for the GPU image-filter library's hue filter (short name b.f.a.e0), written for this project.
package b.f.a;

public class e0 extends ValueFilter {
    public e0(float value) {
        super(value);
    }
}

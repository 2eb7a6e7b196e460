// Stand-in for the GPU image-filter library's 3x3 texture-sampling filter (a(float) sets the line size) (short name b.f.a.c_2), written for this project.
package b.f.a;

public class c_2 extends ValueFilter {
    public c_2() {
        super(1.0f);
    }
}

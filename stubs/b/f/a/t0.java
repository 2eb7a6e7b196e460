// Stand-in for the GPU image-filter library's saturation blend filter (short name b.f.a.t0), written for this project.
package b.f.a;

public class t0 extends d1 {
}

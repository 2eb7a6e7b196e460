// Stand-in for the GPU image-filter library's luminosity blend filter (short name b.f.a.i0), written for this project.
package b.f.a;

public class i0 extends d1 {
}

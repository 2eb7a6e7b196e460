// Stand-in for the GPU image-filter library's overlay blend filter (short name b.f.a.o0), written for this project.
package b.f.a;

public class o0 extends d1 {
}

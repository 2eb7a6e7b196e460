// Stand-in for the GPU image-filter library's subtract blend filter (short name b.f.a.b1), written for this project.
package b.f.a;

public class b1 extends d1 {
}

// Stand-in for the GPU image-filter library's lighten blend filter (short name b.f.a.f0), written for this project.
package b.f.a;

public class f0 extends d1 {
}

// Stand-in for the GPU image-filter library's colour invert filter (short name b.f.a.k), written for this project.
package b.f.a;

public class k extends u {
}

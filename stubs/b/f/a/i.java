// Stand-in for the GPU image-filter library's colour burn blend filter (short name b.f.a.i), written for this project.
package b.f.a;

public class i extends d1 {
}

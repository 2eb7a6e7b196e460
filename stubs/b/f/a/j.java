// Stand-in for the GPU image-filter library's colour dodge blend filter (short name b.f.a.j), written for this project.
package b.f.a;

public class j extends d1 {
}

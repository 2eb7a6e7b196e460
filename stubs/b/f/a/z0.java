// Stand-in for the GPU image-filter library's soft light blend filter (short name b.f.a.z0), written for this project.
package b.f.a;

public class z0 extends d1 {
}

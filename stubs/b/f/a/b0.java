// Stand-in for the GPU image-filter library's hard light blend filter (short name b.f.a.b0), written for this project.
package b.f.a;

public class b0 extends d1 {
}

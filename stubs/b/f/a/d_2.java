// Stand-in for the GPU image-filter library's add blend filter (short name b.f.a.d_2), written for this project.
package b.f.a;

public class d_2 extends d1 {
}

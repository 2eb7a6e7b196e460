// Stand-in for the GPU image-filter library's source-over blend filter (short name b.f.a.a1), written for this project.
package b.f.a;

public class a1 extends d1 {
}

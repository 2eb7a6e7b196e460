// Stand-in for the GPU image-filter library's hue blend filter (short name b.f.a.d0), written for this project.
package b.f.a;

public class d0 extends d1 {
}

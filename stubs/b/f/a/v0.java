// Stand-in for the GPU image-filter library's screen blend filter (short name b.f.a.v0), written for this project.
package b.f.a;

public class v0 extends d1 {
}

// Stand-in for the GPU image-filter library's alpha blend filter (short name b.f.a.e), written for this project.
package b.f.a;

public class e extends d1 {
}

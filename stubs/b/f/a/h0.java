// Stand-in for the GPU image-filter library's colour lookup filter (a(Bitmap) gives the lookup table) (short name b.f.a.h0), written for this project.
package b.f.a;

public class h0 extends d1 {
}

// Stand-in for the GPU image-filter library's grayscale filter (short name b.f.a.a0), written for this project.
package b.f.a;

public class a0 extends u {
}

// Stand-in for the GPU image-filter library's directional Sobel edge filter (short name b.f.a.o), written for this project.
package b.f.a;

public class o extends c_2 {
}

// Stand-in for the GPU image-filter library's chroma key blend filter (short name b.f.a.g), written for this project.
package b.f.a;

public class g extends d1 {
}

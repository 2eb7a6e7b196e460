// Stand-in for the GPU image-filter library's colour blend filter (short name b.f.a.h), written for this project.
package b.f.a;

public class h extends d1 {
}

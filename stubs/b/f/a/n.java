// Stand-in for the GPU image-filter library's difference blend filter (short name b.f.a.n), written for this project.
package b.f.a;

public class n extends d1 {
}

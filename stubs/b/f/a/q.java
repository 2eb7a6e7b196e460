// Stand-in for the GPU image-filter library's divide blend filter (short name b.f.a.q), written for this project.
package b.f.a;

public class q extends d1 {
}

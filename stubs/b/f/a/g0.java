// Stand-in for the GPU image-filter library's linear burn blend filter (short name b.f.a.g0), written for this project.
package b.f.a;

public class g0 extends d1 {
}

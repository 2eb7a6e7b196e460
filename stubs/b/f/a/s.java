// Stand-in for the GPU image-filter library's exclusion blend filter (short name b.f.a.s), written for this project.
package b.f.a;

public class s extends d1 {
}

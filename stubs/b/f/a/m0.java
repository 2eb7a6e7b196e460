// Stand-in for the GPU image-filter library's normal blend filter (short name b.f.a.m0), written for this project.
package b.f.a;

public class m0 extends d1 {
}

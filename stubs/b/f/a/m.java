// Stand-in for the GPU image-filter library's darken blend filter (short name b.f.a.m), written for this project.
package b.f.a;

public class m extends d1 {
}

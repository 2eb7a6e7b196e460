// Stand-in for the GPU image-filter library's multiply blend filter (short name b.f.a.l0), written for this project.
package b.f.a;

public class l0 extends d1 {
}

// Stand-in for the image-loading library's request options (short name b.d.a.s.f), written for this project.
package b.d.a.s;

public class f {
    // No cache here, so the signature key has nothing to tell apart; the options are a plain value.
    public static f b(Object signature) {
        return new f();
    }
}

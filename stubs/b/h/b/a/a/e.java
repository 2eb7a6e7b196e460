// Stand-in for the ads library's banner size (short name b.h.b.a.a.e), written for this project.
package b.h.b.a.a;

public final class e {

    public static final e e = new e();

    private e() {
    }
}

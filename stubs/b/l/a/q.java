// Stand-in for the connectivity monitor's pipeline (short name b.l.a.q), written for this project.
package b.l.a;

public class q {

    public final u a;
    public final f0 b;

    public q(u a, f0 b) {
        this.a = a;
        this.b = b;
    }

    public void a() {
        a.a();
    }

    public static class a_2 extends r {
    }
}

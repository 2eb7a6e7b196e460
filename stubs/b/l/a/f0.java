// Stand-in for the connectivity monitor's job end (short name b.l.a.f0), written for this project.
package b.l.a;

public class f0 {

    public final d0<d_2> a;

    public f0(d0<d_2> a, Object c, Object d) {
        this.a = a;
    }
}

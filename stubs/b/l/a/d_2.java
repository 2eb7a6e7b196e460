// Stand-in for the connectivity monitor's listener (short name b.l.a.d_2), written for this project.
package b.l.a;

public interface d_2 {

    void a();
}

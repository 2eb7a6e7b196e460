// Stand-in for the colour picker library's colour-selected listener (short name b.g.a.e), written for this project.
package b.g.a;

public interface e {
    void a(int color);
}

// Stand-in for the connectivity monitor's error helper (short name b.l.a.t), written for this project.
package b.l.a;

public class t {

    public static RuntimeException a(Class<?> type) {
        return new IllegalStateException("No registry for " + type.getName());
    }
}

// Stand-in for the connectivity monitor's dispatcher (short name b.l.a.c_2), written for this project.
package b.l.a;

import java.util.ArrayList;

public class c_2 {

    private final d0<d_2> registry;

    public c_2(d0<d_2> registry) {
        this.registry = registry;
    }

    public void a() {
        for (d_2 listener : new ArrayList<>(registry.a)) {
            listener.a();
        }
    }
}

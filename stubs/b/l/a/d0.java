// Stand-in for the connectivity monitor's listener registry (short name b.l.a.d0), written for this project.
package b.l.a;

import java.util.ArrayList;
import java.util.List;

public class d0<T> {

    public final List<T> a = new ArrayList<>();
}

// Stand-in for the GPU image-filter library's filter group (k the filters, in order) (short name b.f.a.y), written for this project.
package b.f.a;

import java.util.List;

public class y extends u {
    public final List<u> k;

    public y(List<u> filters) {
        k = filters;
    }
}

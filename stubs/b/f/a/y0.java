// Stand-in for the GPU image-filter library's Sobel edge filter, a group of grayscale and a 3x3 sampling filter (short name b.f.a.y0), written for this project.
package b.f.a;

import java.util.ArrayList;
import java.util.List;

public class y0 extends y {
    public y0() {
        super(new ArrayList<>(List.of(new a0(), new c_2())));
    }
}

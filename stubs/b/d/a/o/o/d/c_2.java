// Stand-in for the image-loading library's crossfade transition option (short name b.d.a.o.o.d.c_2), written for this project.
package b.d.a.o.o.d;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class c_2 extends DrawableTransitionOptions {
    public static c_2 a() {
        return new c_2();
    }
}

// Stand-in for the small utilities class (short name a.p.y): dp to px, colour hex strings, wheel renderers; written for this project.
package a.p;

import android.content.res.Resources;

public final class y {
    private y() {
    }

    public static int b(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static String a(int color, boolean withAlpha) {
        return withAlpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }

    public static b.g.a.k.c_2 a(b.g.a.c_2.c_3 type) {
        return new b.g.a.k.c_2();
    }
}

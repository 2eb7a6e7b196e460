// Stand-in for the support library's resource compatibility helper (short name a.g.e.a_2), written for this project.
package a.g.e;

import android.content.Context;

public class a_2 {

    public static int a(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}

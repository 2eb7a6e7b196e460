// Stand-in for the image-loading library's app-version signature key (short name b.d.a.t.a_2), written for this project.
package b.d.a.t;

import android.content.Context;

public class a_2 {
    public static Object a(Context context) {
        return context.getPackageName();
    }
}

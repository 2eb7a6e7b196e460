// Stand-in for the ads library's initializer (short name b.h.b.a.a.i), written for this project.
package b.h.b.a.a;

import android.content.Context;

public class i {

    public static void a(Context context, String appId) {
    }
}

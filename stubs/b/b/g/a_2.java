// Stand-in for the JSON-over-HTTP library's main-thread delivery set-up (short name b.b.g.a_2), written for this project.
package b.b.g;

import android.os.Handler;
import android.os.Looper;

public class a_2 {

    public static Handler a() {
        return new Handler(Looper.getMainLooper());
    }
}

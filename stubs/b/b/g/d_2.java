// Stand-in for the JSON-over-HTTP library's context initialiser (short name b.b.g.d_2), written for this project.
package b.b.g;

import android.content.Context;

public class d_2 {

    public static void a(Context context) {
        // Requests here need no context; the call stays part of the callers' start-up sequence.
    }
}

// Stand-in for the support library's resource compatibility helper (androidx ContextCompat), written for this project.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {

    public static int getColor(Context context, int colorRes) {
        // No fallback below API 23, unlike the library.
        return context.getColor(colorRes);
    }
}

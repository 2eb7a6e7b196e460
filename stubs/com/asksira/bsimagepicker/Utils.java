// Stand-in for the bottom-sheet image picker library's (BSImagePicker's) Utils (dp to px), written for this project.
package com.asksira.bsimagepicker;

import android.content.res.Resources;

public class Utils {
    public static int dp2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}

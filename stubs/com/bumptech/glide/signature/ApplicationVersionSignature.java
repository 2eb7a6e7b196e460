// Stand-in for the image-loading library's app-version signature key (Glide's ApplicationVersionSignature), written for this project.
package com.bumptech.glide.signature;

import android.content.Context;

public class ApplicationVersionSignature {
    /**
     * Returns the package name, not Glide's key built from the app's version code.
     */
    public static Object obtain(Context context) {
        return context.getPackageName();
    }
}

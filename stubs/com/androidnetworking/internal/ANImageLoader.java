// Stand-in for Fast Android Networking's image loader set-up (com.androidnetworking.internal.ANImageLoader), written for this project.
package com.androidnetworking.internal;

import android.os.Handler;
import android.os.Looper;

public class ANImageLoader {

    public static void initialize() {
        // Only builds a main-looper Handler and drops it.
        mainThreadHandler();
    }

    // The main-thread delivery of request results (no counterpart in the library; no images load here).
    public static Handler mainThreadHandler() {
        return new Handler(Looper.getMainLooper());
    }
}

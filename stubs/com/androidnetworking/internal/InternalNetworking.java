// Stand-in for Fast Android Networking's HTTP client set-up (com.androidnetworking.internal.InternalNetworking), written for this project.
package com.androidnetworking.internal;

import android.content.Context;

public class InternalNetworking {

    /**
     * The library builds a cached HTTP client here; this stub builds nothing.
     */
    public static void setClientWithCache(Context context) {
        // Requests here need no context; the call stays part of the callers' start-up sequence.
    }
}

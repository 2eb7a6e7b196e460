// Stand-in for the ads library's initializer (MobileAds), written for this project.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Starts nothing, while the library initializes the ads SDK here.
     */
    public static void initialize(Context context, String appId) {
    }
}

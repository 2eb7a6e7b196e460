// Stand-in for the ads library's full-screen ad, written for this project; it is never ready.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd {

    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean isReady() {
        return false;
    }

    public boolean isBusy() {
        return false;
    }

    public void show(Activity activity) {
    }
}

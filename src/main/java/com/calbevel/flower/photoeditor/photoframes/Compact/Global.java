/*
 * Holds app-wide static state that activities read and write between screens, and starts the next
 * screen. A caller sets targetActivity and action, then calls navigate.
 */
package com.calbevel.flower.photoeditor.photoframes.Compact;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Shared navigation state: callers set all four fields, then navigate starts targetActivity from
 * activity and finishes activity when action is "finish". imagePath carries the saved image to
 * SaveImageActivity.
 */
public class Global {
    public static Activity activity;
    public static Class<? extends Activity> targetActivity;
    public static String imagePath = "";
    public static String action = "";
    /**
     * The interstitial shown on leaving the home screen.
     */
    public static InterstitialAd adManager = new InterstitialAd(null);

    /**
     * Starts targetActivity from the given activity rather than from the activity field. The
     * constant-first equals means a null action only skips finish instead of throwing.
     */
    public static void navigate(Activity from) {
        from.startActivity(new Intent(from, targetActivity));
        if ("finish".equals(action)) {
            from.finish();
        }
    }
}

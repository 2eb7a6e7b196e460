// Stand-in for the rate-prompt library (kobakei's RateThisApp), written for this project.
package com.kobakei.ratethisapp;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class RateThisApp {

    private static final String PREFS = "rate_prompt";
    private static final String INSTALL_DATE = "install_date";
    private static final String LAUNCH_TIMES = "launch_times";
    private static final String OPT_OUT = "opt_out";
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    public static Config sConfig;
    public static Callback sCallback;

    /**
     * Callbacks of the prompt's buttons: onYesClicked() rate now, onCancelClicked() later,
     * onNoClicked() no thanks.
     */
    public interface Callback {
        void onYesClicked();

        void onCancelClicked();

        void onNoClicked();
    }

    public static class Config {
        private final int installDays;
        private final int launchTimes;
        public int mMessageId;

        public Config(int installDays, int launchTimes) {
            this.installDays = installDays;
            this.launchTimes = launchTimes;
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void resetCounts(Context context) {
        prefs(context).edit().putLong(INSTALL_DATE, System.currentTimeMillis()).putInt(LAUNCH_TIMES, 0).apply();
    }

    public static void onCreate(Context context) {
        SharedPreferences p = prefs(context);
        if (!p.contains(INSTALL_DATE)) {
            resetCounts(context);
        }
        p.edit().putInt(LAUNCH_TIMES, p.getInt(LAUNCH_TIMES, 0) + 1).apply();
    }

    public static void showRateDialogIfNeeded(Context context) {
        SharedPreferences p = prefs(context);
        long now = System.currentTimeMillis();
        // Returns quietly while sConfig is null, because this stub has no default config; the
        // library starts with one.
        if (sConfig == null || p.getBoolean(OPT_OUT, false)
                || p.getInt(LAUNCH_TIMES, 0) < sConfig.launchTimes
                || now - p.getLong(INSTALL_DATE, now) < sConfig.installDays * DAY_MS) {
            return;
        }
        // The title and button texts are fixed English strings here, while the library takes them
        // from its string resources.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("Rate this app")
                .setPositiveButton("Rate now", (dialog, which) -> {
                    openStorePage(context);
                    p.edit().putBoolean(OPT_OUT, true).apply();
                    if (sCallback != null) {
                        sCallback.onYesClicked();
                    }
                })
                .setNeutralButton("Later", (dialog, which) -> {
                    resetCounts(context);
                    if (sCallback != null) {
                        sCallback.onCancelClicked();
                    }
                })
                .setNegativeButton("No thanks", (dialog, which) -> {
                    p.edit().putBoolean(OPT_OUT, true).apply();
                    if (sCallback != null) {
                        sCallback.onNoClicked();
                    }
                });
        // There is no message unless mMessageId is set; the library falls back to its own default
        // message.
        if (sConfig.mMessageId != 0) {
            builder.setMessage(sConfig.mMessageId);
        }
        builder.show();
    }

    private static void openStorePage(Context context) {
        String id = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}

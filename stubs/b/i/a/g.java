// Stand-in for the rate-prompt library (short name b.i.a.g), written for this project.
package b.i.a;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class g {

    private static final String PREFS = "rate_prompt";
    private static final String INSTALL_DATE = "install_date";
    private static final String LAUNCH_TIMES = "launch_times";
    private static final String OPT_OUT = "opt_out";
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    public static b_2 a;
    public static a_2 b_4;

    /** Callbacks of the prompt's buttons: a() rate now, b() later, c() no thanks. */
    public interface a_2 {
        void a();

        void b();

        void c();
    }

    public static class b_2 {
        private final int installDays;
        private final int launchTimes;
        public int c;

        public b_2(int installDays, int launchTimes) {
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

    public static void c(Context context) {
        SharedPreferences p = prefs(context);
        if (!p.contains(INSTALL_DATE)) {
            resetCounts(context);
        }
        p.edit().putInt(LAUNCH_TIMES, p.getInt(LAUNCH_TIMES, 0) + 1).apply();
    }

    public static void d(Context context) {
        SharedPreferences p = prefs(context);
        long now = System.currentTimeMillis();
        if (a == null || p.getBoolean(OPT_OUT, false)
                || p.getInt(LAUNCH_TIMES, 0) < a.launchTimes
                || now - p.getLong(INSTALL_DATE, now) < a.installDays * DAY_MS) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("Rate this app")
                .setPositiveButton("Rate now", (dialog, which) -> {
                    openStorePage(context);
                    p.edit().putBoolean(OPT_OUT, true).apply();
                    if (b_4 != null) {
                        b_4.a();
                    }
                })
                .setNeutralButton("Later", (dialog, which) -> {
                    resetCounts(context);
                    if (b_4 != null) {
                        b_4.b();
                    }
                })
                .setNegativeButton("No thanks", (dialog, which) -> {
                    p.edit().putBoolean(OPT_OUT, true).apply();
                    if (b_4 != null) {
                        b_4.c();
                    }
                });
        if (a.c != 0) {
            builder.setMessage(a.c);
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

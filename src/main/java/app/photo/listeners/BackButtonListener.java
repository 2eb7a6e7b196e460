/*
 * Routes a view's click to MyCreation_Activity.onBackPressed, so the click acts like the system
 * back key, including any override that activity defines.
 */
package app.photo.listeners;

import android.view.View;

import com.calbevel.flower.photoeditor.photoframes.MyCreation_Activity;

/**
 * Click listener that forwards to the activity's back handling.
 */

public class BackButtonListener implements View.OnClickListener {

    public final MyCreation_Activity activity;

    public BackButtonListener(MyCreation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

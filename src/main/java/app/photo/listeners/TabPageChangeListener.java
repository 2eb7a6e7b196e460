package app.photo.listeners;

import a.s.a.b_2;

import com.calbevel.flower.photoeditor.photoframes.StartActivity;

/**
 * Selects the matching tab when the pager page changes.
 */
public class TabPageChangeListener implements b_2.j {

    public final StartActivity activity;

    public TabPageChangeListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i, float v, int i1) {
    }

    @Override
    public void b(int position) {
        // Only this callback does anything; the other two are empty. The page index is used
        // directly as the tab index.
        activity.tabIndicator.c(position).a();
    }

    @Override
    public void a(int i) {
    }
}

/*
 * Keeps a tab indicator in step with a ViewPager: when a page is selected, the tab at the same
 * index in StartActivity.tabIndicator is selected, so pages and tabs must share order and count.
 * Scroll callbacks are ignored.
 */
package app.photo.listeners;

import androidx.viewpager.widget.ViewPager;

import com.calbevel.flower.photoeditor.photoframes.StartActivity;

/**
 * Selects the matching tab when the pager page changes.
 */
public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    public final StartActivity activity;

    public TabPageChangeListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.tabIndicator.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

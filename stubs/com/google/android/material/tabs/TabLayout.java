// Stand-in for the material library's tab strip (TabLayout), written for this project.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.calbevel.flower.photoeditor.photoframes.R;

public class TabLayout extends LinearLayout {

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void removeAllTabs() {
        removeAllViews();
    }

    public Tab newTab() {
        return new Tab();
    }

    /**
     * Every tab shows as an 8 dp dot, while the library lays tabs out as labelled views across the
     * strip.
     */
    public void addTab(Tab tab) {
        int size = dp(8);
        LayoutParams params = new LayoutParams(size, size);
        params.setMargins(dp(4), dp(4), dp(4), dp(4));
        addView(tab, params);
    }

    public Tab getTabAt(int index) {
        return (Tab) getChildAt(index);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** One indicator dot; the selected dot is the app's primary colour, the others grey. */
    public class Tab extends View {

        Tab() {
            super(TabLayout.this.getContext());
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{getContext().getColor(R.color.colorPrimary), Color.GRAY}));
            setBackground(dot);
        }

        /**
         * Only flips the selected state; the library also notifies its tab-selected listeners.
         */
        public void select() {
            for (int i = 0; i < TabLayout.this.getChildCount(); i++) {
                View tab = TabLayout.this.getChildAt(i);
                tab.setSelected(tab == this);
            }
        }
    }
}

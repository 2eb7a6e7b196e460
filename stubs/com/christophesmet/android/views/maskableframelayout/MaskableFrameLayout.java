// Stand-in for the masked frame layout library's view, written for this project.
package com.christophesmet.android.views.maskableframelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Draws its children unmasked, while the library clips them to a mask drawable.
 */
public class MaskableFrameLayout extends FrameLayout {

    public MaskableFrameLayout(Context context) {
        super(context);
    }

    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

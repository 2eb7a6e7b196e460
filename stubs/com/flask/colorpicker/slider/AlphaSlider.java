// Stand-in for the colour picker library's alpha slider, AlphaSlider, written for this project.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Color;
import com.flask.colorpicker.ColorPickerView;

public class AlphaSlider extends AbsCustomSlider {
    public AlphaSlider(Context context) {
        super(context);
    }

    @Override
    protected float valueOf(int color) {
        return Color.alpha(color) / 255f;
    }

    /**
     * No checkerboard is drawn behind the gradient, unlike the library's alpha bar.
     */
    @Override
    protected int colorAt(float value) {
        return (Math.round(value * 255) << 24) | (color & 0xFFFFFF);
    }

    @Override
    protected void apply(ColorPickerView picker, float value) {
        picker.setAlphaValue(value);
    }
}

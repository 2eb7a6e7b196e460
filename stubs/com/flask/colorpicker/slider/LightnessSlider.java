// Stand-in for the colour picker library's lightness slider, LightnessSlider, written for this project.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Color;
import com.flask.colorpicker.ColorPickerView;

/**
 * Only the Context constructor is here; the library's LightnessSlider can also take an
 * AttributeSet.
 */
public class LightnessSlider extends AbsCustomSlider {
    private final float[] hsv = new float[3];

    public LightnessSlider(Context context) {
        super(context);
    }

    @Override
    protected float valueOf(int color) {
        Color.colorToHSV(color, hsv);
        return hsv[2];
    }

    @Override
    protected int colorAt(float value) {
        Color.colorToHSV(color, hsv);
        hsv[2] = value;
        return Color.HSVToColor(hsv);
    }

    @Override
    protected void apply(ColorPickerView picker, float value) {
        picker.setLightness(value);
    }
}

// Stand-in for the colour picker library's dialog builder, ColorPickerDialogBuilder, written for this project.
package com.flask.colorpicker.builder;

import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.R;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

public class ColorPickerDialogBuilder {
    public androidx.appcompat.app.AlertDialog.Builder builder;
    public LinearLayout pickerContainer;
    public ColorPickerView colorPickerView;
    public LightnessSlider lightnessSlider;
    public AlphaSlider alphaSlider;
    public EditText colorEdit;
    public LinearLayout colorPreview;
    public boolean isLightnessSliderEnabled = true;
    public boolean isAlphaSliderEnabled = true;
    public boolean isColorEditEnabled = false;
    public boolean isPreviewEnabled = false;
    public int pickerCount = 5;
    public Integer[] initialColor = new Integer[5];

    /**
     * This stub's constructor is public, while the library's is private and builders come from
     * with(context).
     */
    public ColorPickerDialogBuilder(Context context) {
        builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        int padding = getDimensionAsPx(context, R.dimen.default_slider_height) / 2;
        pickerContainer = new LinearLayout(context);
        pickerContainer.setOrientation(LinearLayout.VERTICAL);
        pickerContainer.setPadding(padding, padding, padding, padding);
        colorPickerView = new ColorPickerView(context);
        LinearLayout.LayoutParams wheelParams = new LinearLayout.LayoutParams(-1, 0, 1f);
        wheelParams.gravity = Gravity.CENTER_HORIZONTAL;
        pickerContainer.addView(colorPickerView, wheelParams);
        builder.P.mView = pickerContainer;
    }

    public Integer getStartOffset(Integer[] colors) {
        for (int index = colors.length - 1; index >= 0; index--) {
            if (colors[index] != null) {
                return index;
            }
        }
        return 0;
    }

    public int getStartColor(Integer[] colors) {
        if (colors.length == 0) {
            return 0xFFFFFFFF;
        }
        Integer color = colors[getStartOffset(colors)];
        return color == null ? 0xFFFFFFFF : color;
    }

    public static int getDimensionAsPx(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }
}

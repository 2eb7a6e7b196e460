// Stand-in for the colour picker library's dialog builder (short name b.g.a.j.c_2), written for this project.
package b.g.a.j;

import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class c_2 {
    public a.a.k.k.a_2 a;
    public LinearLayout b_4;
    public com.flask.colorpicker.ColorPickerView c;
    public com.flask.colorpicker.slider.LightnessSlider d;
    public com.flask.colorpicker.slider.AlphaSlider e;
    public EditText f_2;
    public LinearLayout g;
    public boolean h = true;
    public boolean i = true;
    public boolean j = false;
    public boolean k = false;
    public int l = 5;
    public Integer[] n = new Integer[5];

    public c_2(Context context) {
        a = new a.a.k.k.a_2(context);
        int padding = a(context, com.flask.colorpicker.R.dimen.default_slider_height) / 2;
        b_4 = new LinearLayout(context);
        b_4.setOrientation(LinearLayout.VERTICAL);
        b_4.setPadding(padding, padding, padding, padding);
        c = new com.flask.colorpicker.ColorPickerView(context);
        LinearLayout.LayoutParams wheelParams = new LinearLayout.LayoutParams(-1, 0, 1f);
        wheelParams.gravity = Gravity.CENTER_HORIZONTAL;
        b_4.addView(c, wheelParams);
        a.a_5.w = b_4;
    }

    public Integer b(Integer[] colors) {
        for (int index = colors.length - 1; index >= 0; index--) {
            if (colors[index] != null) {
                return index;
            }
        }
        return 0;
    }

    public int a(Integer[] colors) {
        if (colors.length == 0) {
            return 0xFFFFFFFF;
        }
        Integer color = colors[b(colors)];
        return color == null ? 0xFFFFFFFF : color;
    }

    public static int a(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }
}

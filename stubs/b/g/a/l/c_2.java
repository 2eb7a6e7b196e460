// Stand-in for the colour picker library's lightness slider (short name b.g.a.l.c_2), written for this project.
package b.g.a.l;

import android.content.Context;
import android.graphics.Color;

public class c_2 extends ColorSlider {
    private final float[] hsv = new float[3];

    public c_2(Context context) {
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
    protected void apply(b.g.a.c_2 picker, float value) {
        picker.setLightness(value);
    }
}

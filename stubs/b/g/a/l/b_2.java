// Stand-in for the colour picker library's alpha slider (short name b.g.a.l.b_2), written for this project.
package b.g.a.l;

import android.content.Context;
import android.graphics.Color;

public class b_2 extends ColorSlider {
    public b_2(Context context) {
        super(context);
    }

    @Override
    protected float valueOf(int color) {
        return Color.alpha(color) / 255f;
    }

    @Override
    protected int colorAt(float value) {
        return (Math.round(value * 255) << 24) | (color & 0xFFFFFF);
    }

    @Override
    protected void apply(b.g.a.c_2 picker, float value) {
        picker.setAlphaValue(value);
    }
}

// Stand-in for the colour picker library's wheel renderer, ColorWheelRenderer, written for this project.
package com.flask.colorpicker.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** Draws the wheel as rings of dots: hue by angle (clockwise from the right), saturation by ring. */
public class ColorWheelRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = new float[3];

    /**
     * Draws straight onto the canvas and records no circles, while the library's renderer keeps a
     * circle list for hit-testing.
     */
    public void draw(Canvas canvas, float cx, float cy, float radius, int density, float lightness, float alpha) {
        int rings = Math.max(2, density);
        float step = radius / (rings - 1);
        hsv[2] = lightness;
        for (int ring = 0; ring < rings; ring++) {
            float fraction = ring / (float) (rings - 1);
            int dots = Math.max(1, (int) (2 * Math.PI * ring));
            float dotRadius = step * (0.25f + 0.3f * fraction);
            hsv[1] = fraction;
            for (int dot = 0; dot < dots; dot++) {
                double angle = 2 * Math.PI * dot / dots;
                hsv[0] = (float) Math.toDegrees(angle);
                paint.setColor(Color.HSVToColor(Math.round(alpha * 255), hsv));
                canvas.drawCircle(cx + (float) (Math.cos(angle) * fraction * radius),
                        cy + (float) (Math.sin(angle) * fraction * radius), dotRadius, paint);
            }
        }
    }
}

// Stand-in for the colour picker library's slider base, AbsCustomSlider, shared by its LightnessSlider and AlphaSlider; written for this project.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import com.flask.colorpicker.ColorPickerView;

/** A horizontal bar from value 0 (left) to 1 (right) with a draggable handle; a drag reports the value to the wheel. */
public abstract class AbsCustomSlider extends View {
    protected int color = Color.WHITE;
    private float value = 1f;
    private ColorPickerView picker;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * There is only a code constructor here; the library's sliders can also be inflated from XML.
     */
    protected AbsCustomSlider(Context context) {
        super(context);
        handlePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        handlePaint.setColor(Color.GRAY);
    }

    public void setColor(int color) {
        this.color = color;
        value = valueOf(color);
        invalidate();
    }

    public void setColorPicker(ColorPickerView picker) {
        this.picker = picker;
    }

    /** The slider value that {@code color} has. */
    protected abstract float valueOf(int color);

    /** The bar's colour at {@code value}, for the current colour. */
    protected abstract int colorAt(float value);

    /** Hands a dragged value to the wheel. */
    protected abstract void apply(ColorPickerView picker, float value);

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = getHeight() / 2f;
        float barHalf = getHeight() / 6f;
        float cy = getHeight() / 2f;
        float right = Math.max(inset, getWidth() - inset);
        barPaint.setShader(new LinearGradient(inset, 0, right, 0, colorAt(0f), colorAt(1f), Shader.TileMode.CLAMP));
        canvas.drawRect(inset, cy - barHalf, right, cy + barHalf, barPaint);
        canvas.drawCircle(inset + value * (right - inset), cy, inset * 0.6f, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float inset = getHeight() / 2f;
                float length = getWidth() - 2 * inset;
                value = length > 0 ? Math.max(0f, Math.min(1f, (event.getX() - inset) / length)) : 0f;
                invalidate();
                if (picker != null) {
                    apply(picker, value);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

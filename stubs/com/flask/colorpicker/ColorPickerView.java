// Stand-in for the colour picker library's colour wheel view, ColorPickerView, written for this project.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;
import java.util.ArrayList;
import java.util.List;

/** A colour wheel: hue by angle, saturation by distance from the centre, lightness and alpha from the sliders. */
public class ColorPickerView extends View {
    /**
     * Only FLOWER exists in this stub; the library also has CIRCLE.
     */
    public enum WHEEL_TYPE {
        FLOWER
    }

    private final List<OnColorSelectedListener> listeners = new ArrayList<>();
    private final float[] hsv = {0f, 0f, 1f};
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float alphaValue = 1f;
    private int density = 10;
    private ColorWheelRenderer renderer = new ColorWheelRenderer();
    private LightnessSlider lightnessSlider;
    private AlphaSlider alphaSlider;
    private EditText colorEdit;
    private LinearLayout preview;
    private int previewIndex;

    /**
     * There is only a code constructor here; the library's view can also be inflated from XML
     * attributes.
     */
    public ColorPickerView(Context context) {
        super(context);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setRenderer(ColorWheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    public void setInitialColors(Integer[] colors, int selectedIndex) {
        Integer color = selectedIndex < colors.length ? colors[selectedIndex] : null;
        if (color != null) {
            Color.colorToHSV(color, hsv);
            alphaValue = Color.alpha(color) / 255f;
            invalidate();
        }
    }

    public void setLightnessSlider(LightnessSlider slider) {
        lightnessSlider = slider;
        slider.setColorPicker(this);
    }

    public void setAlphaSlider(AlphaSlider slider) {
        alphaSlider = slider;
        slider.setColorPicker(this);
    }

    public void setColorEdit(EditText edit) {
        colorEdit = edit;
    }

    public void setColorPreview(LinearLayout preview, Integer selected) {
        this.preview = preview;
        previewIndex = selected == null ? 0 : selected;
    }

    public int getSelectedColor() {
        return Color.HSVToColor(Math.round(alphaValue * 255), hsv);
    }

    public void setLightness(float lightness) {
        hsv[2] = lightness;
        colorChanged();
    }

    public void setAlphaValue(float alpha) {
        alphaValue = alpha;
        colorChanged();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = height;
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || height == 0) {
            height = width;
        }
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = wheelRadius();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        renderer.draw(canvas, cx, cy, radius, density, hsv[2], alphaValue);
        double angle = Math.toRadians(hsv[0]);
        markerPaint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(cx + (float) (Math.cos(angle) * hsv[1] * radius),
                cy + (float) (Math.sin(angle) * hsv[1] * radius), radius / density, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float radius = wheelRadius();
                float dx = event.getX() - getWidth() / 2f;
                float dy = event.getY() - getHeight() / 2f;
                // Hue and saturation come straight from the touch point in this stub, while the
                // library snaps to the nearest drawn colour circle.
                hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
                hsv[1] = radius > 0 ? Math.min(1f, (float) Math.hypot(dx, dy) / radius) : 0f;
                colorChanged();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float wheelRadius() {
        float half = Math.min(getWidth(), getHeight()) / 2f;
        return half - half / density;
    }

    private void colorChanged() {
        int color = getSelectedColor();
        invalidate();
        if (lightnessSlider != null) {
            lightnessSlider.setColor(color);
        }
        if (alphaSlider != null) {
            alphaSlider.setColor(color);
        }
        if (colorEdit != null) {
            colorEdit.setText(Utils.getHexString(color, alphaSlider != null));
        }
        if (preview != null && previewIndex < preview.getChildCount()) {
            ImageView swatch = preview.getChildAt(previewIndex).findViewById(R.id.image_preview);
            swatch.setImageDrawable(new ColorDrawable(color));
        }
        for (OnColorSelectedListener listener : listeners) {
            listener.onColorSelected(color);
        }
    }
}

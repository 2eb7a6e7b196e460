// Stand-in for the colour picker library's wheel renderer factory, ColorWheelRendererBuilder, written for this project.
package com.flask.colorpicker.builder;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.renderer.ColorWheelRenderer;

public class ColorWheelRendererBuilder {
    /**
     * Ignores the type, while the library picks a renderer to match each wheel type.
     */
    public static ColorWheelRenderer getRenderer(ColorPickerView.WHEEL_TYPE type) {
        return new ColorWheelRenderer();
    }
}

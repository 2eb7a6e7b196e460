// Stand-in for the colour picker library's wheel renderer factory, ColorWheelRendererBuilder, written for this project.
package com.flask.colorpicker.builder;

public class ColorWheelRendererBuilder {
    public static b.g.a.k.c_2 getRenderer(b.g.a.c_2.c_3 type) {
        return new b.g.a.k.c_2();
    }
}

// Stand-in for the colour picker library's colour-selected listener, OnColorSelectedListener, written for this project.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int color);
}

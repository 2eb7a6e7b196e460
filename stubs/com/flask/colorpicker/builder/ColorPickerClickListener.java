// Stand-in for the colour picker library's OK-button listener, ColorPickerClickListener, written for this project.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    /**
     * Does nothing unless overridden, while the library's method is abstract.
     */
    default void onClick(DialogInterface dialog, int color) {
    }
}

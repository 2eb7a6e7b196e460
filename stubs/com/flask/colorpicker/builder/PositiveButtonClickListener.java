// Stand-in for the OK-button click handler that the colour picker's ColorPickerDialogBuilder.setPositiveButton creates (anonymous in the library), written for this project.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public class PositiveButtonClickListener implements DialogInterface.OnClickListener {
    private final ColorPickerDialogBuilder picker;
    private final ColorPickerClickListener listener;

    public PositiveButtonClickListener(ColorPickerDialogBuilder picker, ColorPickerClickListener listener) {
        this.picker = picker;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Passes only the selected colour, while the library also hands over all of the picker's
        // colours.
        listener.onClick(dialog, picker.colorPickerView.getSelectedColor());
    }
}

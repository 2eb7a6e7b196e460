/*
 * Re-exports the over-select message string resource id from the app's R class.
 */
package app.picker;

import com.calbevel.flower.photoeditor.photoframes.R;

/** The picker's strings. */
public class Strings {
    public static final int imagepicker_multiselect_overselect = R.string.imagepicker_multiselect_overselect;
}

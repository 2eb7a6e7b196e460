/*
 * Re-exports three view id constants from the app's R class, so picker code can refer to them
 * through this class.
 */
package app.picker;

import com.calbevel.flower.photoeditor.photoframes.R;

/** The view ids inside the picker's image tile. */
public class Ids {
    public static final int imageTile_selected = R.id.imageTile_selected;
    public static final int imageTile_selected_darken = R.id.imageTile_selected_darken;
    public static final int item_imageTile = R.id.item_imageTile;
}

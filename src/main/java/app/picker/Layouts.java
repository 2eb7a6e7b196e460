/*
 * Re-exports the four tile layout resource ids (camera, gallery, image and dummy) from the app's R
 * class under the picker package.
 */
package app.picker;

import com.calbevel.flower.photoeditor.photoframes.R;

/** The picker's tile layouts. */
public class Layouts {
    public static final int item_picker_camera_tile = R.layout.item_picker_camera_tile;
    public static final int item_picker_gallery_tile = R.layout.item_picker_gallery_tile;
    public static final int item_picker_image_tile = R.layout.item_picker_image_tile;
    public static final int item_picker_dummy_tile = R.layout.item_picker_dummy_tile;
}

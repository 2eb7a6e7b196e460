package app.picker;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * The click listener that launches the gallery to choose an item.
 */
public class GalleryClickListener implements View.OnClickListener {

    public final FrameAdapterHost picker;

    /**
     * Instantiates a new Gallery click listener.
     *
     * @param picker the picker
     */
    public GalleryClickListener(FrameAdapterHost picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the picker is busy.
        if (!picker.busy) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // The host's result handling must check for REQUEST_GALLERY to receive the picked image.
            picker.startActivityForResult(intent, FrameAdapterHost.REQUEST_GALLERY);
        }
    }

}

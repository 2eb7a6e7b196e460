package app.picker;

import android.net.Uri;
import android.view.View;

/**
 * The click listener for processing a selected Uri item.
 */
public class SelectedUriClickListener implements View.OnClickListener {

    public final FrameAdapterHost picker;

    /**
     * Instantiates a new Selected uri click listener.
     *
     * @param picker the picker
     */
    public SelectedUriClickListener(FrameAdapterHost picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        // Only views tagged with a Uri are handled. ImageTileHolder.bind sets that tag, so
        // untagged tiles do nothing.
        if (v.getTag() != null && (v.getTag() instanceof Uri)) {
            // The busy flag is cleared only when a listener received the Uri.
            if (picker.uriListener != null) {
                picker.uriListener.onUriSelected((Uri) v.getTag());
                //Re-set the picker to non-busy
                picker.setBusy(false);
            }
        }
    }
}

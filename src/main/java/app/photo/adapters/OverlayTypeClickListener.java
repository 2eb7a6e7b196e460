/*
 * Handles a tap on a blend mode label. It records the label and index and converts the index to a
 * PorterDuff mode for the editor. It then reapplies the currently selected overlay so the new mode
 * shows at once, and rebinds the adapter to move the highlight.
 */
package app.photo.adapters;

import android.view.View;

import app.storage.ImageUtils;

import com.calbevel.flower.photoeditor.photoframes.PhotoEditorActivity;

/**
 * Click listener for clicking overlay types.
 */

public class OverlayTypeClickListener implements View.OnClickListener {

    public final OverlayTypeAdapter adapter;
    public final int position;

    public OverlayTypeClickListener(OverlayTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position must be within ImageUtils.blendModes. Its label is stored as blendModeName.
        PhotoEditorActivity.blendModeName = ImageUtils.blendModes[position];
        ImageUtils.selectedBlendModeIndex = position;
        PhotoEditorActivity.blendMode = adapter.toPorterDuffMode(ImageUtils.selectedBlendModeIndex);
        PhotoEditorActivity.applyOverlay(ImageUtils.selectedOverlayIndex);
        adapter.mObservable.notifyChanged();
    }
}

package app.photo.adapters;

import android.view.View;

import app.storage.ImageUtils;

import com.calbevel.flower.photoeditor.photoframes.PhotoEditorActivity;

/**
 * Click listener for clicking overlay images.
 */

public class OverlayClickListener implements View.OnClickListener {

    public final OverlayAdapter adapter;
    public final int position;

    public OverlayClickListener(OverlayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The selected overlay index is stored in selectedOverlayIndex. OverlayAdapter borders that
        // thumbnail, and OverlayTypeClickListener reapplies it.
        ImageUtils.selectedOverlayIndex = position;
        PhotoEditorActivity.applyOverlay(ImageUtils.selectedOverlayIndex);
        adapter.mObservable.notifyChanged();
    }
}

package app.photo.adapters;

import android.graphics.Typeface;
import android.view.View;

import app.storage.ImageUtils;

import com.calbevel.flower.photoeditor.photoframes.PhotoEditorActivity;

/**
 * Click listener for clicking text fonts.
 */

public class FontClickListener implements View.OnClickListener {

    public final FontAdapter adapter;
    public final int position;

    public FontClickListener(FontAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // The selected font index is stored in ImageUtils.selectedFontIndex; FontAdapter compares
        // rows against it for the highlight.
        ImageUtils.selectedFontIndex = position;
        // The list entry must be the exact file name under the assets fonts folder.
        Typeface typeface = Typeface.createFromAsset(adapter.activity.getAssets(), "fonts/" + adapter.fonts.get(position));
        PhotoEditorActivity.textPreview.setTypeface(typeface);

        adapter.mObservable.notifyChanged();
    }
}

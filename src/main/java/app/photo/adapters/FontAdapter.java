/*
 * Lists font file names as RecyclerView rows, each row previewing its font in a label and
 * highlighting the row at ImageUtils.selectedFontIndex. The activity and font list are public
 * because FontClickListener reads both to load the chosen typeface, writes the shared index, and
 * asks this adapter to rebind. Each bind attaches a fresh listener that carries that row's
 * position, so a recycled row always reports the position it was last bound to.
 */
package app.photo.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.storage.ImageUtils;

import com.calbevel.flower.photoeditor.photoframes.R;

import java.util.List;

/**
 * Adapter for font containers to hold and manipulate font objects and click listeners.
 */

public class FontAdapter extends RecyclerView.Adapter {

    public Activity activity;
    /**
     * File names under the assets fonts folder. Its size is the row count, and its order fixes the
     * positions that selectedFontIndex refers to.
     */
    public List<String> fonts;

    public FontAdapter(Activity activity,List<String> fonts) {
        this.activity = activity;
        this.fonts = fonts;
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public RelativeLayout container;

        public FontViewHolder(View v) {
            super(v);
            label = v.findViewById(R.id.text_font_style);
            container = v.findViewById(R.id.relative_back);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.graphics_fonts, parent, false);
        final FontViewHolder vh = new FontViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FontViewHolder holder = (FontViewHolder) viewHolder;

        // Only the row equal to ImageUtils.selectedFontIndex gets the dark background. Every other
        // row is reset to white, since recycled rows keep their old color.
        if (ImageUtils.selectedFontIndex == position) {
            holder.container.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            holder.container.setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
        }


        // The typeface is loaded from assets on every bind: an entry "a.ttf" loads "fonts/a.ttf".
        // A name with no matching asset makes createFromAsset throw.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/"+fonts.get(position));
        holder.label.setTypeface(typeface);
        holder.container.setOnClickListener(new FontClickListener(FontAdapter.this,position));
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }
}

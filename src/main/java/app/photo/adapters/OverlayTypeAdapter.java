/*
 * Lists the blend mode labels from ImageUtils.blendModes as text rows and marks the one at
 * ImageUtils.selectedBlendModeIndex. A row's position doubles as its blend mode number.
 * OverlayTypeClickListener passes that number to toPorterDuffMode to get the PorterDuff mode the
 * editor blends overlays with.
 */
package app.photo.adapters;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.storage.ImageUtils;

import com.calbevel.flower.photoeditor.photoframes.R;

/**
 * Adapter for overlay type containers to hold and manipulate overlay type objects and click listeners.
 */

public class OverlayTypeAdapter extends RecyclerView.Adapter {

    public Activity activity;

    public OverlayTypeAdapter(Activity activity) {
        this.activity = activity;
    }

    public class OverlayTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public OverlayTypeViewHolder(View v) {
            super(v);
            textView = v.findViewById(R.id.txt_type);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.graphics_overlay_type, parent, false);
        final OverlayTypeViewHolder vh = new OverlayTypeViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OverlayTypeViewHolder holder = (OverlayTypeViewHolder) viewHolder;
        // selectedBlendModeIndex holds the selected blend index. Only the matching label gets the
        // selected background, and the others are cleared.
        if (position == ImageUtils.selectedBlendModeIndex) {
            holder.textView.setBackground(activity.getResources().getDrawable(R.drawable.selected_drawable));
        } else {
            holder.textView.setBackground(null);
        }

        // The label text comes straight from blendModes, so position must be below its length.
        holder.textView.setText(ImageUtils.blendModes[position]);
        holder.textView.setOnClickListener(new OverlayTypeClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // A label's index is the number that toPorterDuffMode maps, so reordering the array
        // changes which mode each label selects.
        return ImageUtils.blendModes.length;
    }

    /**
     * Maps a position to a blend mode: 1 SCREEN, 2 MULTIPLY, 3 DARKEN, 4 LIGHTEN and 5 ADD. 0 and
     * any other value, such as 6 or -1, give OVERLAY.
     */
    public final PorterDuff.Mode toPorterDuffMode(int mode) {
        switch (mode) {
            case 1:
                return PorterDuff.Mode.SCREEN;
            case 2:
                return PorterDuff.Mode.MULTIPLY;
            case 3:
                return PorterDuff.Mode.DARKEN;
            case 4:
                return PorterDuff.Mode.LIGHTEN;
            case 5:
                return PorterDuff.Mode.ADD;
            case 0: default:
                return PorterDuff.Mode.OVERLAY;
        }
    }


}

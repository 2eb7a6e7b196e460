package app.photo.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import b.d.a.k;

import app.storage.ImageUtils;

import com.calbevel.flower.photoeditor.photoframes.R;

import java.util.List;

/**
 * Adapter for overlay containers to hold and manipulate overlay objects and click listeners.
 */

public class OverlayAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public List<Integer> overlays;

    public OverlayAdapter(Activity activity, List<Integer> overlays) {
        this.activity = activity;
        this.overlays = overlays;
    }

    public class OverlayViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public OverlayViewHolder(View v) {
            super(v);
            thumbnail = (ImageView) v.findViewById(R.id.img_thumb);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.graphics_overlay, parent, false);
        final OverlayViewHolder vh = new OverlayViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OverlayViewHolder holder = (OverlayViewHolder) viewHolder;
        // Only the thumbnail at the shared selected index gets a border. Others are cleared,
        // because recycled views keep their previous background.
        if (position == ImageUtils.selectedOverlayIndex) {
            holder.thumbnail.setBackground(activity.getResources().getDrawable(R.drawable.drawable_image_border));
        } else {
            holder.thumbnail.setBackground(null);
        }

        k requestManager = b.d.a.c_2.a(activity);
        Integer overlay = overlays.get(position);
        b.d.a.j requestBuilder = requestManager.c();
        // Use the overlay resource id as the request model
        requestBuilder.G = overlay;
        requestBuilder.M = true;
        b.d.a.j signedRequest = requestBuilder.a(b.d.a.s.f.b(b.d.a.t.a_2.a(requestBuilder.B)));
        signedRequest.a(b.d.a.o.o.d.c_2.a());
        signedRequest.a(holder.thumbnail);

        // The listener keeps the position bound here; it is also the index stored as the
        // selection.
        holder.thumbnail.setOnClickListener(new OverlayClickListener(OverlayAdapter.this, position));
    }

    @Override
    public int getItemCount() {
        return overlays.size();
    }
}

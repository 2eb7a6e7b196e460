/*
 * Shows overlay images, given as integer resource ids, as thumbnails in a RecyclerView and borders
 * the one at ImageUtils.selectedOverlayIndex. Glide loads each thumbnail as a bitmap, with a cache
 * signature tied to the app version. Each thumbnail gets an OverlayClickListener, which stores its
 * position, applies the overlay in the editor and rebinds this adapter.
 */
package app.photo.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.storage.ImageUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ApplicationVersionSignature;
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
            thumbnail = v.findViewById(R.id.img_thumb);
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
        if (position == ImageUtils.selectedOverlayIndex) {
            holder.thumbnail.setBackground(activity.getResources().getDrawable(R.drawable.drawable_image_border));
        } else {
            // Clearing the background matters because a recycled thumbnail would otherwise keep
            // the border of a previously selected row.
            holder.thumbnail.setBackground(null);
        }

        RequestManager requestManager = Glide.with(activity);
        Integer overlay = overlays.get(position);
        RequestBuilder requestBuilder = requestManager.asBitmap();
        // Use the overlay resource id as the request model
        requestBuilder.model = overlay;
        // Setting isModelSet together with model does what load() would do. Glide's into() refuses
        // a request whose model was never marked as set.
        requestBuilder.isModelSet = true;
        // The signature keys cached thumbnails to the app version, so an update that changes an
        // overlay resource does not show a stale cached bitmap.
        RequestBuilder signedRequest = requestBuilder.apply(RequestOptions.signatureOf(ApplicationVersionSignature.obtain(requestBuilder.context)));
        signedRequest.transition(DrawableTransitionOptions.withCrossFade());
        signedRequest.into(holder.thumbnail);

        holder.thumbnail.setOnClickListener(new OverlayClickListener(OverlayAdapter.this, position));
    }

    @Override
    public int getItemCount() {
        return overlays.size();
    }
}

/*
 * Shows frame thumbnails in a RecyclerView grid, one card per ImageDatabase row, and gives each
 * card a GalleryPickerClickListener that opens the photo picker for that frame. Each card's height
 * is set from the screen width at bind time. The thumbnail comes from the row's stored Base64
 * image when that string is non-empty, or from its URL otherwise, and Glide loads it with a
 * cross-fade. The frames list and activity are public because the click listener reads the frame's
 * photo count from them.
 */
package app.photo.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.storage.ImageDatabase;
import app.storage.ImageUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.calbevel.flower.photoeditor.photoframes.R;

import java.util.List;

/**
 * Adapter for image preview containers to hold and manipulate image preview thumbnails and click listeners.
 */

public class FrameGridAdapter extends RecyclerView.Adapter {

    public Activity activity;
    /**
     * A row's position is what ImageUtils.selectedFrameIndex stores when its card is clicked. Each
     * row's image string is compared with "" and so must not be null.
     */
    public List<ImageDatabase.ImageRow> frames;

    public FrameGridAdapter(Activity activity, List<ImageDatabase.ImageRow> frames) {
        this.activity = activity;
        this.frames = frames;
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView imageView;

        public FrameViewHolder(View v) {
            super(v);
            cardView = v.findViewById(R.id.mCardview);
            imageView = v.findViewById(R.id.Frame_Image);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.graphics_frames, parent, false);
        final FrameViewHolder vh = new FrameViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FrameViewHolder holder = (FrameViewHolder) viewHolder;
        RequestBuilder<Drawable> requestBuilder;

                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int width = displayMetrics.widthPixels;

                // Cards are half the screen width tall: a 1080 px wide display gives 540 px. The
                // existing layout params are changed in place on every bind.
                holder.cardView.getLayoutParams().height= width/2;

                if(!frames.get(position).image.equals("")){
                    requestBuilder = Glide.with(activity).load(ImageUtils.decodeBase64Bitmap(frames.get(position).image));
                }else{
                    requestBuilder = Glide.with(activity).load(frames.get(position).url);
                }

                requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                requestBuilder.into(holder.imageView);

        holder.cardView.setOnClickListener(new GalleryPickerClickListener(FrameGridAdapter.this, position));
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

}

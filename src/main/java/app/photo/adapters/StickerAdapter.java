/*
 * Shows sticker thumbnails from ImageDatabase rows in a RecyclerView and borders the one at
 * ImageUtils.selectedStickerIndex. Glide loads each thumbnail with a cross-fade, from the row's
 * Base64 image when that string is non-empty and from its URL otherwise. Tapping a thumbnail hands
 * the adapter and position to StickerClickListener, which reads the same rows and context to fetch
 * the full sticker.
 */
package app.photo.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.storage.ImageDatabase;
import app.storage.ImageUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.calbevel.flower.photoeditor.photoframes.MainActivity;
import com.calbevel.flower.photoeditor.photoframes.R;

import java.util.List;

/**
 * Adapter for Photo Sticker containers to hold and manipulate sticker objects and click listeners.
 */

public class StickerAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Each row's image string is compared with "" and so must not be null. A row's position is
     * what selectedStickerIndex stores.
     */
    public List<ImageDatabase.ImageRow> stickers;

    public StickerAdapter(Context context, List<ImageDatabase.ImageRow> stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public RelativeLayout container;

        public StickerViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.l1);
            thumbnail = v.findViewById(R.id.img_thumb);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.graphics_sticker, parent, false);
        final StickerViewHolder vh = new StickerViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StickerViewHolder holder = (StickerViewHolder) viewHolder;

        // Only the item equal to ImageUtils.selectedStickerIndex gets a border. Others are cleared,
        // because recycled views keep their previous background.
        if (position == ImageUtils.selectedStickerIndex) {
            // The border drawable is resolved through MainActivity.activity rather than this
            // adapter's context, so that static reference must be set before any bind.
            holder.container.setBackground(MainActivity.activity.getResources().getDrawable(R.drawable.drawable_image_border));
        } else {
            holder.container.setBackground(null);
        }

        RequestBuilder<Drawable> requestBuilder;

        // A non-empty stored image is used in place of the URL, so a locally saved sticker's
        // thumbnail is decoded from that string rather than loaded from the URL.
        if(!stickers.get(position).image.equals("")){
            requestBuilder = Glide.with(context).load(ImageUtils.decodeBase64Bitmap(stickers.get(position).image));
        }else{
            requestBuilder = Glide.with(context).load(stickers.get(position).url);
        }

        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(holder.thumbnail);
        // The listener is set on the thumbnail, not on the bordered container, so only taps on the
        // image select a sticker.
        holder.thumbnail.setOnClickListener(new StickerClickListener(StickerAdapter.this, position));
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

}

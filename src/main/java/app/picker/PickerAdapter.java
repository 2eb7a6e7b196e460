/*
 * Feeds a RecyclerView grid of image files and tracks which ones the user selects. getItemViewType
 * picks a numeric type per position (101 camera, 102 gallery, 103 image, 104 placeholder, 105
 * footer), onCreateViewHolder turns that type into a holder, and onBindViewHolder calls the
 * holder's bind. In single-select mode camera and gallery tiles may lead the grid and image taps
 * go to imageClickListener. In multi-select mode the image holder toggles files in selectedFiles,
 * stops at maxSelection, and reports to the host reached through the callback objects. Holder
 * constructors read the listener fields, so those must be assigned before the first holder is
 * created.
 */
package app.picker;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.asksira.bsimagepicker.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PickerAdapter extends RecyclerView.Adapter {

    public Context context;

    public boolean multiSelect;
    public boolean showCamera;
    public boolean showGallery;

    /**
     * Integer.MAX_VALUE leaves selection unlimited in practice. The limit check uses equality, so
     * adding stops once the selection size reaches this value.
     */
    public int maxSelection = Integer.MAX_VALUE;

    public SelectionCallback selectionCallback;
    public OverLimitCallback overLimitCallback;
    public View.OnClickListener imageClickListener;
    public View.OnClickListener cameraClickListener;
    public View.OnClickListener galleryClickListener;

    /**
     * Stays null until setImages is called. Meanwhile getItemCount reports 16 items that render as
     * placeholders.
     */
    public List<File> images;
    public List<File> selectedFiles;

    /**
     * Number of leading non-image tiles, subtracted in bind to turn an adapter position into an
     * index in images. It is always 0 in multi-select mode.
     */
    public int headerCount;

    /**
     * Replaces the list and redraws every item. selectedFiles is left as it is.
     */
    public void setImages(List<File> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PickerViewHolder) holder).bind(position);
    }

    /**
     * Types 101 to 104 inflate a layout. Type 105 is built in code as an empty full-width view
     * 48dp tall. Any unknown type falls back to the image tile.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        PickerViewHolder vh;

        switch (viewType) {
            case 101: //Camera item layout
                v = LayoutInflater.from(context).inflate(Layouts.item_picker_camera_tile, parent, false);
                vh = new CameraTileHolder(v);
                break;

            case 102: //Gallery item layout
                v = LayoutInflater.from(context).inflate(Layouts.item_picker_gallery_tile, parent, false);
                vh = new GalleryTileHolder(v);
                break;

            case 105: //Selection footer
                v = new View(context);
                v.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        Utils.dp2px(48)));
                vh = new PlaceholderHolder(v);
                break;

            case 104: //Dummy view layout
                v = LayoutInflater.from(context).inflate(Layouts.item_picker_dummy_tile, parent, false);
                vh = new PlaceholderHolder(v);
                break;

            case 103: // image view layout
            default:
                v = LayoutInflater.from(context).inflate(Layouts.item_picker_image_tile, parent, false);
                vh = new ImageTileHolder(v);
                break;

        }
        return vh;
    }

    /**
     * Instantiates a new Picker adapter.
     *
     * @param c              the context
     * @param multiSelect    the multi select
     * @param enableCamera   the enable camera
     * @param enableGallery  the enable gallery
     */
    public PickerAdapter(Context c, boolean multiSelect, boolean enableCamera, boolean enableGallery) {
        this.context = c;
        this.multiSelect = multiSelect;
        selectedFiles = new ArrayList<>();
        showCamera = enableCamera;
        showGallery = enableGallery;
        headerCount = 0;
        // Headers exist only in single-select mode. For example, with only the camera enabled
        // headerCount is 1, so adapter position 1 shows images.get(0).
        if (!multiSelect) {
            if (showCamera && showGallery) {
                headerCount = 2;
            } else if (showCamera || showGallery) {
                headerCount = 1;
            } else {
                headerCount = 0;
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, 10 images with camera and gallery enabled in single-select mode give 12
        // items. In multi-select mode the same 10 images give 11, the last being the footer.
        if (!multiSelect)
            return (images == null) ? 16 : (images.size() + headerCount);
        else {
            // for the complete button
            return (images == null) ? 16 : (images.size() + 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the camera tile if enabled, else the gallery tile. Position 1 is the
        // gallery tile only when both are enabled, since otherwise the gallery already sits at 0.
        // Without images, every non-header slot is a 104 placeholder.
        if (!multiSelect) {
            switch (position) {
                case 0:
                    if (showCamera) {
                        return 101;
                    } else if (showGallery) {
                        return 102;
                    } else {
                        return images != null ? 103 : 104;
                    }
                case 1:
                    if (showCamera && showGallery) {
                        return 102;
                    } else {
                        return images == null ? 104 : 103;
                    }
                default:
                    return images != null ? 103 : 104;
            }
        } else {
            // The last position is always the footer, including among the 16 placeholder items
            // shown while images is null.
            if (position == getItemCount() - 1) {
                return 105;
            } else {
                return images != null ? 103 : 104;
            }
        }
    }

    /**
     * Returns a list of Uri objects of the selected images
     *
     * @return a list of Uri objects selected by the user
     */
    public List<Uri> getSelectedUris() {
        // Builds a new list in selection order, with one file Uri per selected file.
        List<Uri> uriList = new ArrayList<>();
        for (File f : selectedFiles) {
            uriList.add(Uri.fromFile(f));
        }
        return uriList;
    }

    /**
     * bind receives the raw adapter position, so subclasses must account for header tiles
     * themselves.
     */
    public abstract static class PickerViewHolder extends RecyclerView.ViewHolder {

        public PickerViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(int position);

    }

    /**
     * ViewHolder for the Image tile view.
     */
    public class ImageTileHolder extends PickerViewHolder {

        public ImageView thumbnail;   // image thumbnail
        public ImageView checkMark;   // display this when the item is selected.
        public View selectedOverlay;


        /**
         * Instantiates a new ImageTileHolder.
         *
         * @param itemView the item view
         */
        public ImageTileHolder(View itemView) {
            super(itemView);
            selectedOverlay = itemView.findViewById(Ids.imageTile_selected_darken);
            thumbnail = itemView.findViewById(Ids.item_imageTile);
            checkMark = itemView.findViewById(Ids.imageTile_selected);

            // Listener fields are read once, when the holder is created. A listener assigned later
            // does not reach holders that already exist.
            if (!multiSelect) {
                itemView.setOnClickListener(imageClickListener);
            } else {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No header tiles exist in multi-select mode, so the adapter position is
                        // the index into images.
                        File file = images.get(getAdapterPosition());
                        if (selectedFiles.contains(file)) {
                            selectedFiles.remove(file);
                        } else {
                            // For example, with maxSelection 3 and three files selected, tapping a
                            // fourth returns without adding it. Deselecting still works because
                            // the contains check runs first.
                            if (selectedFiles.size() == maxSelection) {
                                if (overLimitCallback != null) {
                                    // The callback is cast to its concrete class to reach the host
                                    // fragment. The warning appears only when the host enables it
                                    // and is attached to an activity.
                                    FrameAdapterHost host = ((OverLimitListener) overLimitCallback).picker;
                                    // Show the over-selection warning in the count text
                                    if (host.showOverselectWarning && host.countText != null && host.getActivity() != null) {
                                        host.countText.setTextColor(ContextCompat.getColor(host.getActivity(), host.overselectColor));
                                        host.countText.setText(host.getString(Strings.imagepicker_multiselect_overselect, host.maxSelectCount));
                                    }
                                }
                                return;
                            }
                            selectedFiles.add(file);
                        }
                        // Rebinding this position refreshes the overlay and check mark from
                        // selectedFiles.
                        notifyItemChanged(getAdapterPosition());
                        if (selectionCallback != null) {
                            // The new count goes to the host through the concrete
                            // SelectionCountListener.
                            FrameAdapterHost.updateSelectionCount(((SelectionCountListener) selectionCallback).picker,
                                    selectedFiles.size());
                        }
                    }
                });
            }
        }

        @Override
        public void bind(int position) {
            if (images == null)
                return;
            // Offsets past the header tiles. The Uri stored as the tag lets a click listener such
            // as SelectedUriClickListener know which file was tapped.
            final File file = images.get(position - headerCount);
            itemView.setTag(Uri.fromFile(file));

            //Load the file into the thumbnail
            RequestBuilder request = Glide.with(itemView).asBitmap();
            // The file is set as the bitmap request's model, and the result is loaded into
            // thumbnail.
            request.model = file;
            request.isModelSet = true;
            request.into(thumbnail);

            //If the item is selected, show the check mark and darken the image
            if (selectedFiles.contains(file)) {
                selectedOverlay.setVisibility(View.VISIBLE);
                checkMark.setVisibility(View.VISIBLE);
            } else {
                selectedOverlay.setVisibility(View.INVISIBLE);
                checkMark.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * The Gallery tile holder, launches Gallery picker to select an item.
     */
    public class GalleryTileHolder extends PickerViewHolder {


        /**
         * Instantiates a new Gallery tile holder.
         *
         * @param itemView the item view
         */
        public GalleryTileHolder(View itemView) {
            super(itemView);
            // The gallery tile has no per-position data, so bind does nothing and the click
            // listener does all the work.
            itemView.setOnClickListener(galleryClickListener);
        }

        @Override
        public void bind(int position) {
        }
    }

    /**
     * The Camera tile holder, launches a camera activity to take a picture.
     */
    public class CameraTileHolder extends PickerViewHolder {

        /**
         * Instantiates a new Camera tile holder.
         *
         * @param itemView the item view
         */
        public CameraTileHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(cameraClickListener);
        }

        @Override
        public void bind(int position) {
        }
    }

    /**
     * Dummy holder to be used as a place holder view
     */
    public class PlaceholderHolder extends PickerViewHolder {
        /**
         * Instantiates a new Placeholder holder.
         *
         * @param itemView the item view
         */
        public PlaceholderHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
        }
    }


    /**
     * Both interfaces declare no methods. The adapter casts them to SelectionCountListener and
     * OverLimitListener to reach the host.
     */
    public interface SelectionCallback {
    }

    public interface OverLimitCallback {
    }
}

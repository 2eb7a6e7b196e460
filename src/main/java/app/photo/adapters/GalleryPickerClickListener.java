/*
 * Opens a multi-select photo picker sized by the clicked frame's photo count. It records the frame
 * position in ImageUtils.selectedFrameIndex and builds the picker's options in a Bundle. It then
 * shows a FrameAdapterHost through MainActivity's shared fragment manager under the tag "picker".
 */
package app.photo.adapters;

import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;
import android.view.View;

import app.picker.FrameAdapterHost;
import app.storage.ImageUtils;

import com.asksira.bsimagepicker.Utils;
import com.calbevel.flower.photoeditor.photoframes.MainActivity;
import com.calbevel.flower.photoeditor.photoframes.R;

/**
 * Click listener for selecting photo source.
 */
public class GalleryPickerClickListener implements View.OnClickListener {

    public final FrameGridAdapter adapter;
    public final int position;

    public GalleryPickerClickListener(FrameGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ImageUtils.selectedFrameIndex = position;
        // The FileProvider authority is the package name plus ".fileprovider", so a package "a.b"
        // gives "a.b.fileprovider".
        String authority = MainActivity.activity.getPackageName() + ".fileprovider";

        // Launch gallery
        int maxSelected = adapter.frames.get(position).photoCount;

        // The frame's photoCount is passed as both the minimum and the maximum, so exactly that
        // many photos must be picked. Values below 1 are rejected.
        if (maxSelected < 1) {
            throw new IllegalArgumentException("Minimum Multi Select Count must be >= 1");
        } else
        if (maxSelected < 0) {
            throw new IllegalArgumentException("Maximum Multi Select Count must be > 0");
        }

        // The picker receives peek height and grid spacing as pixel sizes, obtained from 360 and 2
        // through Utils.dp2px.
        int heightOfBottomSheet = Utils.dp2px(360);
        int gridSpacing = Utils.dp2px(2);

        Bundle arguments = new Bundle();
        arguments.putBoolean("isMultiSelect", true);
        arguments.putString("providerAuthority", authority);
        arguments.putBoolean("showGalleryTile", true);
        arguments.putBoolean("showCameraTile", true);
        arguments.putInt("spanCount", 3);
        arguments.putInt("peekHeight", heightOfBottomSheet);
        arguments.putInt("gridSpacing", gridSpacing);
        arguments.putInt("minimumMultiSelectCount", maxSelected);
        // The number of listed images is not capped.
        arguments.putInt("maximumDisplayingImages", Integer.MAX_VALUE);
        arguments.putInt("maximumMultiSelectCount", maxSelected);
        // Text and bar colors are passed as color resource ids, not as resolved color values.
        arguments.putInt("multiSelectTextColor", R.color.primary_text);
        arguments.putInt("multiSelectBarBgColor", android.R.color.white);
        arguments.putBoolean("showOverSelectMessage", true);
        arguments.putInt("multiSelectDoneTextColor", R.color.colorAccent);
        arguments.putInt("overSelectTextColor", R.color.error_text);



        FrameAdapterHost picker = new FrameAdapterHost();
        picker.setArguments(arguments);
        picker.cancelable = false;
        picker.showsDialog = true;
        FragmentTransaction transaction = MainActivity.fragmentManager.beginTransaction();
        // The fragment is added without a container view under the tag "picker". commit schedules
        // the transaction rather than running it at once.
        transaction.add(picker, "picker");
        transaction.commit();
    }
}

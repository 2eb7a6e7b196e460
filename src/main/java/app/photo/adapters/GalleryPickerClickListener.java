package app.photo.adapters;

import a.j.a.r;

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
        // Records which frame was tapped in shared state before the picker opens.
        ImageUtils.sampleSize = position;
        // The authority is the package name plus ".fileprovider" and has to equal the FileProvider
        // authority declared for the app.
        String file = MainActivity.activity.getPackageName() + ".fileprovider";

        // Launch gallery
        int maxSelected = adapter.frames.get(position).intValue;

        // The frame's intValue is passed as both the minimum and the maximum, so exactly that many
        // photos must be picked. Values below 1 are rejected.
        if (maxSelected < 1) {
            throw new IllegalArgumentException("Minimum Multi Select Count must be >= 1");
        } else
        if (maxSelected < 0) {
            throw new IllegalArgumentException("Maximum Multi Select Count must be > 0");
        }

        int heightOfBottomSheet = Utils.dp2px(360);
        int heightOfTile = Utils.dp2px(2);

        Bundle arguments = new Bundle();
        arguments.putBoolean("isMultiSelect", true);
        arguments.putString("providerAuthority", file);
        arguments.putBoolean("showGalleryTile", true);
        arguments.putBoolean("showCameraTile", true);
        arguments.putInt("spanCount", 3);
        arguments.putInt("peekHeight", heightOfBottomSheet);
        arguments.putInt("gridSpacing", heightOfTile);
        arguments.putInt("minimumMultiSelectCount", maxSelected);
        // Integer.MAX_VALUE, so the number of listed images is not capped.
        arguments.putInt("maximumDisplayingImages", 2147483647);
        arguments.putInt("maximumMultiSelectCount", maxSelected);
        arguments.putInt("multiSelectTextColor", R.color.primary_text);
        arguments.putInt("multiSelectBarBgColor", android.R.color.white);
        arguments.putBoolean("showOverSelectMessage", true);
        arguments.putInt("multiSelectDoneTextColor", R.color.colorAccent);
        arguments.putInt("overSelectTextColor", R.color.error_text);



        FrameAdapterHost picker = new FrameAdapterHost();
        picker.f(arguments);
        picker.g0 = false;
        picker.h0 = true;
        r transaction = MainActivity.fragmentManager.a();
        transaction.a(picker, "picker");
        transaction.a();
    }
}

/*
 * Dialog fragment for picking images. onCreate reads its options from the arguments bundle.
 * onCreateView builds a PickerAdapter over a media-store query and wires the adapter's tile,
 * camera, gallery and selection callbacks to listener objects that receive this fragment. Camera
 * and gallery picks return through onActivityResult, which clears busy and forwards the Uri to
 * uriListener. If the hosting activity implements either listener interface, onCreate overwrites
 * that field with a wrapper that also dismisses the dialog, replacing any listener set earlier.
 */
package app.picker;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevel.flower.photoeditor.photoframes.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The photo picker dialog. It lists the device's images newest first in a grid. In multi-select
 * mode a bar shows the selection count and Done hands the selection to {@link #doneListener}; in
 * single-select mode a tap on an image, the camera tile or the gallery tile hands one Uri to
 * {@link #uriListener}. The dialog closes after either delivery when the listener is the activity.
 */
public class FrameAdapterHost extends DialogFragment {

    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell a camera result
     * from a gallery result.
     */
    public static final int REQUEST_CAMERA = 3001;
    public static final int REQUEST_GALLERY = 3002;

    public interface OnDoneListener {
        void onDone(List<Uri> uris);
    }

    public interface OnUriSelectedListener {
        void onUriSelected(Uri uri);
    }

    /** Cancelable; applied in onCreate. */
    public boolean cancelable = true;
    /** Shown as a dialog; applied in onCreate. */
    public boolean showsDialog = true;

    public OnDoneListener doneListener;
    public OnUriSelectedListener uriListener;
    public PickerAdapter adapter;
    /**
     * Set while the camera app is being started or is open; onActivityResult clears it for every
     * request code.
     */
    public boolean busy;
    public TextView countText;
    public boolean showOverselectWarning;
    /** Colour resource of the over-select message. */
    public int overselectColor;
    /**
     * Defaults to Integer.MAX_VALUE, which means no limit; it is copied into the adapter's
     * maxSelection in onCreateView.
     */
    public int maxSelectCount;

    private boolean multiSelect;
    private String providerAuthority;
    private boolean showGallery;
    private boolean showCamera;
    private int spanCount;
    private int peekHeight;
    private int gridSpacing;
    private int minSelectCount;
    /**
     * Caps how many rows loadImages reads from the media store.
     */
    private int maxDisplayedImages;
    private int textColor;
    private int barColor;
    private int doneColor;
    private TextView doneText;
    /**
     * Content Uri of the file the camera was told to write; it carries the result from
     * launchCamera to onActivityResult.
     */
    private Uri cameraUri;

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment uses these settings when it creates its dialog, which happens after
        // onCreate, so they must be applied here.
        setCancelable(cancelable);
        setShowsDialog(showsDialog);
        setStyle(STYLE_NO_TITLE, 0);
        // A missing arguments bundle is treated as empty, so every option takes its default.
        readArguments(getArguments() != null ? getArguments() : new Bundle());
        Activity host = getActivity();
        // The wrapper dismisses with state loss allowed, so a delivery that arrives after the
        // activity saved its state still closes the dialog instead of throwing.
        if (host instanceof OnDoneListener) {
            OnDoneListener activityListener = (OnDoneListener) host;
            doneListener = uris -> {
                activityListener.onDone(uris);
                dismissAllowingStateLoss();
            };
        }
        if (host instanceof OnUriSelectedListener) {
            OnUriSelectedListener activityListener = (OnUriSelectedListener) host;
            uriListener = uri -> {
                activityListener.onUriSelected(uri);
                dismissAllowingStateLoss();
            };
        }
    }

    /**
     * Defaults apply when a key is absent: single select, both tiles shown, 3 columns, peek height
     * and spacing 0, at least 1 pick, and no limit on picks or images; the colour options hold
     * colour resource ids that are later resolved with ContextCompat.getColor.
     */
    private void readArguments(Bundle args) {
        multiSelect = args.getBoolean("isMultiSelect");
        providerAuthority = args.getString("providerAuthority");
        showGallery = args.getBoolean("showGalleryTile", true);
        showCamera = args.getBoolean("showCameraTile", true);
        spanCount = args.getInt("spanCount", 3);
        peekHeight = args.getInt("peekHeight");
        gridSpacing = args.getInt("gridSpacing");
        minSelectCount = args.getInt("minimumMultiSelectCount", 1);
        maxDisplayedImages = args.getInt("maximumDisplayingImages", Integer.MAX_VALUE);
        maxSelectCount = args.getInt("maximumMultiSelectCount", Integer.MAX_VALUE);
        textColor = args.getInt("multiSelectTextColor", android.R.color.black);
        barColor = args.getInt("multiSelectBarBgColor", android.R.color.white);
        showOverselectWarning = args.getBoolean("showOverSelectMessage");
        doneColor = args.getInt("multiSelectDoneTextColor", android.R.color.holo_blue_dark);
        overselectColor = args.getInt("overSelectTextColor", android.R.color.holo_red_dark);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context ctx = getActivity();
        View root = inflater.inflate(R.layout.imagepicker_dialog, container, false);

        // The adapter gets the selection limit and five listeners, each given this fragment, so
        // their actions act on this fragment's fields and static helpers.
        adapter = new PickerAdapter(ctx, multiSelect, showCamera, showGallery);
        adapter.maxSelection = maxSelectCount;
        adapter.selectionCallback = new SelectionCountListener(this);
        adapter.overLimitCallback = new OverLimitListener(this);
        adapter.imageClickListener = new SelectedUriClickListener(this);
        adapter.cameraClickListener = new CameraClickListener(this);
        adapter.galleryClickListener = new GalleryClickListener(this);

        RecyclerView grid = root.findViewById(R.id.imagepicker_grid);
        // A peekHeight of 0, the default, keeps the grid height from the layout.
        if (peekHeight > 0) {
            grid.getLayoutParams().height = peekHeight;
        }
        grid.setLayoutManager(new GridLayoutManager(ctx, spanCount));
        grid.addItemDecoration(new GridSpacingDecoration(spanCount, gridSpacing, false));
        grid.setAdapter(adapter);

        View bar = root.findViewById(R.id.imagepicker_bar);
        countText = root.findViewById(R.id.imagepicker_count);
        doneText = root.findViewById(R.id.imagepicker_done);
        // Only multi-select uses the bar: it is coloured, Done is wired, and the count starts at
        // 0, which leaves Done disabled while minSelectCount is at least 1.
        if (multiSelect) {
            bar.setBackgroundColor(ContextCompat.getColor(ctx, barColor));
            doneText.setTextColor(ContextCompat.getColor(ctx, doneColor));
            doneText.setOnClickListener(new DoneClickListener(this));
            updateSelectionCount(this, 0);
        } else {
            bar.setVisibility(View.GONE);
        }

        // Images load synchronously here, so the grid is filled before the view is returned.
        adapter.setImages(loadImages(ctx));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart, once the dialog and its window exist, to make the window full width and
        // as tall as its content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The image files of the media store, newest first, at most maxDisplayedImages. */
    private List<File> loadImages(Context ctx) {
        List<File> files = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media.DATA};
        // Only the DATA column, a file path, is read, sorted by DATE_ADDED descending;
        // try-with-resources closes the cursor, and a null cursor gives an empty list.
        try (Cursor cursor = ctx.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // The size check comes before moveToNext, so with a limit of 100 the loop stops after
            // 100 rows without reading another.
            while (cursor != null && files.size() < maxDisplayedImages && cursor.moveToNext()) {
                files.add(new File(cursor.getString(0)));
            }
        }
        return files;
    }

    /** Shows the selection count in the normal colour and enables Done once enough are picked. */
    public static void updateSelectionCount(FrameAdapterHost picker, int count) {
        // Returns early before the view exists or once the fragment is detached, because both the
        // text view and a context are needed.
        if (picker.countText == null || picker.getActivity() == null) {
            return;
        }
        picker.countText.setTextColor(ContextCompat.getColor(picker.getActivity(), picker.textColor));
        picker.countText.setText(picker.getString(R.string.imagepicker_multiselect_count, count, picker.maxSelectCount));
        // With minSelectCount 2, one pick leaves Done disabled at 40% alpha and a second pick
        // enables it at full alpha.
        boolean enough = count >= picker.minSelectCount;
        picker.doneText.setEnabled(enough);
        picker.doneText.setAlpha(enough ? 1f : 0.4f);
    }

    /** Opens the camera app to capture into a new JPEG shared through the FileProvider. */
    public static void launchCamera(FrameAdapterHost picker) {
        Context ctx = picker.getActivity();
        // The app's external pictures directory is used, or the internal cache when it is
        // unavailable (null).
        File dir = ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = ctx.getCacheDir();
        }
        // The directory must exist before the camera app writes the file that FileProvider maps.
        dir.mkdirs();
        // A millisecond timestamp in the name makes each capture a new file.
        File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // providerAuthority must match a FileProvider declared in the manifest whose paths cover
        // dir, or getUriForFile throws IllegalArgumentException.
        picker.cameraUri = FileProvider.getUriForFile(ctx, picker.providerAuthority, photo);
        // The camera writes the full image to EXTRA_OUTPUT, and the write grant lets it open that
        // content Uri.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, picker.cameraUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            // busy is set before the launch, so it is already true while the camera is up; if no
            // camera app exists it is reset and nothing else happens.
            picker.setBusy(true);
            picker.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            picker.setBusy(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // busy is cleared for every result, including cancelled ones and other request codes.
        setBusy(false);
        // A cancelled capture or pick, or having no single-select listener, delivers nothing.
        if (resultCode != Activity.RESULT_OK || uriListener == null) {
            return;
        }
        // The camera result comes from cameraUri and not from the intent, because with
        // EXTRA_OUTPUT the image is in that file and data may be null.
        if (requestCode == REQUEST_CAMERA && cameraUri != null) {
            uriListener.onUriSelected(cameraUri);
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            uriListener.onUriSelected(data.getData());
        }
    }
}

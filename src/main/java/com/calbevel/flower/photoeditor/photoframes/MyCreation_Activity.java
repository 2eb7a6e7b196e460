/*
 * Lists the images saved in a folder named after the app on external storage, one per row, and
 * lets the user share, delete or view each one full size. loadCreations builds a new list of
 * CreationItem paths from the folder on every call; onCreate calls it two or three times, for the
 * log, the empty check and the adapter. CreationAdapter shows each path with Glide. Its view
 * holder shares a file through a FileProvider URI, deletes it after a confirm dialog that also
 * removes the list entry, and opens showFullImage on a row tap. When the list is empty or becomes
 * empty, the no-image text takes the list's place.
 */
package com.calbevel.flower.photoeditor.photoframes;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.listeners.BackButtonListener;
import app.photo.models.CreationItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyCreation_Activity extends AppCompatActivity {

    public RecyclerView recyclerViewMyCreation;
    public ImageView imgBack;
    public TextView txtNoImage;
    /**
     * Holds the latest full-image popup; showFullImage replaces it on every call, and the popup's
     * click handler dismisses whatever this field holds at the time of the click.
     */
    public Dialog dialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // A separate loadCreations call used only for the log, so it can differ from the list the
        // adapter receives if the folder changes in between.
        Log.i("LLLLLL", ""+ loadCreations().size());

        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(new BackButtonListener(MyCreation_Activity.this));

        recyclerViewMyCreation = findViewById(R.id.recycler_my_creation);
        txtNoImage = findViewById(R.id.txt_no_image);

        recyclerViewMyCreation.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));

        // Reads the folder again; when it is non-empty, the adapter gets yet another freshly built
        // list, and later deletions change only that list.
        if(loadCreations().size() != 0)
        {
            txtNoImage.setVisibility(View.GONE);
            recyclerViewMyCreation.setVisibility(View.VISIBLE);

            recyclerViewMyCreation.setAdapter(new CreationAdapter(MyCreation_Activity.this, loadCreations()));

        } else {

            txtNoImage.setVisibility(View.VISIBLE);
            recyclerViewMyCreation.setVisibility(View.GONE);

        }

    }

    /**
     * Returns an empty list when the folder is missing, when listFiles returns null (not a
     * directory, or an I/O error), or when the folder is empty. Otherwise every entry becomes one
     * item, including subfolders and non-image files, in the order listFiles returns them; for
     * example, a folder holding a.jpg and b.png gives two items.
     */
    public final List<CreationItem> loadCreations() {

        List<CreationItem> itemList = new ArrayList<>();

        // The File returned for the storage root turns into its path string here, and the app_name
        // string is appended as the folder name.
        String ExternalStorageDirectoryPath = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name);
        File targetDirector = new File(ExternalStorageDirectoryPath);
        if (targetDirector.exists()) {

            File[] files = targetDirector.listFiles();

            if (files != null && files.length != 0) {

                for (int i = 0; i < files.length; i++) {

                    CreationItem item = new CreationItem();

                    files[i].getName();

                    // Only path is filled in; this is the one field the adapter and the click
                    // handlers read.
                    item.path = files[i].getPath();

                    itemList.add(item);
                }


            }
        }

        return itemList;
    }

    /**
     * An inner, non-static class, so its handlers can call the activity's getPackageName,
     * startActivity and showFullImage and can switch txtNoImage.
     */
    public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationViewHolder> {

        public Context context;
        /**
         * Row positions are indices into this list, which the delete handler shrinks in place.
         */
        public List<CreationItem> creations;

        public CreationAdapter(Context context, List<CreationItem> creations) {

            this.context = context;
            this.creations = creations;

        }

        @Override
        public CreationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_creation_content, parent, false);

            return new CreationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final CreationViewHolder holder, int position) {

            // Each bind loads the file path into the row image, so Glide reads the file again
            // whenever a row is rebound.
            Glide.with(context).load(creations.get(position).path).into(holder.creationImage);

        }

        @Override
        public int getItemCount() {
            return creations.size();
        }

        /**
         * Click listeners are set once per holder and look up the item through
         * getAdapterPosition() at click time, so they follow whatever row the holder is currently
         * bound to.
         */
        public class CreationViewHolder extends RecyclerView.ViewHolder {

            public ImageView creationImage;
            public LinearLayout linearDelete, linearShare;

            public CreationViewHolder(View itemView) {
                super(itemView);

                linearDelete = itemView.findViewById(R.id.linear_delete);
                creationImage = itemView.findViewById(R.id.img_U_img);
                linearShare = itemView.findViewById(R.id.linear_share);

                linearShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The authority is the package name plus ".fileprovider" and has to match
                        // a FileProvider declared for the app; getUriForFile throws
                        // IllegalArgumentException if the file lies outside that provider's
                        // configured paths.
                        Uri screenshotUri = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", new File(creations.get(getAdapterPosition()).path));

                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        sharingIntent.setType("image/*");
                        sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                        // createChooser makes the system show an app picker every time instead of
                        // reusing a default share target.
                        startActivity(Intent.createChooser(sharingIntent, "Share Image Using"));


                    }
                });

                linearDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        // Message, buttons, title and icon are written straight into the builder's
                        // AlertParams, which create() turns into the dialog. mCancelable false
                        // means back or an outside tap does not close it; only Yes or No does.
                        AlertController.AlertParams params = builder.P;
                        params.mMessage = "Are you sure you want to delete?";
                        params.mCancelable = false;

                        DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // creations.get(getAdapterPosition()) is looked up again when Yes is
                                // pressed, not when the dialog opens.
                                File file = new File(creations.get(getAdapterPosition()).path);
                                // delete() returns false if the file is gone or cannot be removed;
                                // the list is then left as it is and the error toast is shown.
                                boolean deleted = file.delete();
                                if (deleted) {

                                    // File Deleted
                                    creations.remove(creations.get(getAdapterPosition()));
                                    Toast.makeText(MyCreation_Activity.this, "Image Deleted", Toast.LENGTH_SHORT).show();
                                    CreationAdapter.this.mObservable.notifyChanged();

                                    // After the last entry is deleted, the empty-state text
                                    // replaces the list without another read of the folder.
                                    if (creations.size() == 0) {

                                        txtNoImage.setVisibility(View.VISIBLE);
                                        recyclerViewMyCreation.setVisibility(View.GONE);
                                    }

                                } else {

                                    Toast.makeText(MyCreation_Activity.this, "Error in Deleting Image.", Toast.LENGTH_SHORT).show();
                                }

                                // Dismissed after both success and failure, so the dialog never
                                // stays open once Yes is handled.
                                dialog.dismiss();
                            }
                        };
                        params.mPositiveButtonText = "Yes";
                        params.mPositiveButtonListener = yesListener;

                        DialogInterface.OnClickListener noListener = new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // No is the only way to close the dialog without deleting, since
                                // it cannot be cancelled otherwise.
                                dialog.cancel();
                            }
                        };
                        params.mNegativeButtonText = "No";
                        params.mNegativeButtonListener = noListener;
                        params.mTitle = "Delete!";
                        params.mIconId = R.drawable.ic_delete_my_creation;

                        builder.create().show();

                    }

                });

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        openFullImage(MyCreation_Activity.this, creations.get(getAdapterPosition()).path);
                    }
                });

            }
        }
    }

    /**
     * A static helper that forwards to the given activity's showFullImage; the row click handler
     * passes the outer activity.
     */
    public static void openFullImage(MyCreation_Activity activity, String path) {

        activity.showFullImage(path);
    }

    /**
     * Builds a new title-less dialog with a transparent background on every call. It is
     * cancelable, so back also closes it.
     */
    public final void showFullImage(String path) {

        dialog = new Dialog(MyCreation_Activity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.popup_full_image);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
        // The window is sized after show(): full parent width and height fitted to the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RelativeLayout relSlectedImage = dialog.findViewById(R.id.relative_select_image);
        ImageView imgFullImage = dialog.findViewById(R.id.img_full_image);

        // Setting model to the path and isModelSet to true gives the bitmap request its source, as
        // load(path) would, before into() starts the load.
        RequestBuilder request = Glide.getRetriever(MyCreation_Activity.this).get(MyCreation_Activity.this).asBitmap();
        request.model = path;
        request.isModelSet = true;
        request.into(imgFullImage);

        // A tap on the image's container closes the popup.
        relSlectedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
    }

}

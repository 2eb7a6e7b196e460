/*
 * Shows a two-column grid of frames read from ImageDatabase in shuffled order, plus a banner ad
 * that appears only once it loads. onCreate copies each database row into the static frameList and
 * gives that list to FrameGridAdapter, and the static context, activity and fragmentManager fields
 * expose the latest instance to other code. When onDone receives the chosen image URIs, they go
 * into the static selectedUris and Global is pointed at PhotoEditorActivity; the back key goes to
 * StartActivity the same way. Each resume increments the shared ImageUtils.resumeCount, which
 * gates the rating prompt.
 */
package com.calbevel.flower.photoeditor.photoframes;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.adapters.FrameGridAdapter;
import app.storage.ImageDatabase;
import app.storage.MoreAppsDatabase;
import app.storage.ImageUtils;

import app.picker.FrameAdapterHost;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.kobakei.ratethisapp.RateThisApp;
import com.calbevel.flower.photoeditor.photoframes.Compact.Global;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The method onDone(List<Uri>) below is the override required by FrameAdapterHost.OnDoneListener.
 */
public class MainActivity extends AppCompatActivity implements FrameAdapterHost.OnDoneListener {
    /**
     * Assigned in onCreate and never reset by this class, so it refers to the most recently
     * created MainActivity.
     */
    public static Context context;
    public static Activity activity;
    /**
     * Set from getSupportFragmentManager() in onCreate and static like context and activity.
     */
    public static FragmentManager fragmentManager;

    public AdRequest adRequest;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public ImageDatabase frameManager;
    /**
     * This list is static, so it outlives the activity; onCreate clears it before filling it.
     */
    public static ArrayList<ImageDatabase.ImageRow> frameList = new ArrayList<>();
    public RecyclerView imageRecycler;
    /**
     * Rows as read from frameManager in onCreate; the grid shows copies of these rows, not these
     * objects.
     */
    public List<ImageDatabase.ImageRow> list;
    public FrameGridAdapter adapter;

    /**
     * Given a horizontal layout manager in onCreate, but no adapter is attached in this class.
     */
    public static RecyclerView rv_frames;
    /**
     * Starts empty and is replaced as a whole by each onDone call.
     */
    public static ArrayList<Uri> selectedUris = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        context = MainActivity.this;


        frameManager = new ImageDatabase(this);

        // The database is read once for each onCreate, so rows added later appear only after the
        // activity is created again.
        list = frameManager.getFrameRows();
        Log.e("Frame_list_size: ", list.size() + "");

        fragmentManager = getSupportFragmentManager();

        imageRecycler = findViewById(R.id.Image_Record);

        activity = MainActivity.this;

        imageRecycler.setLayoutManager(new GridLayoutManager(activity,2));

        frameList.clear();
        // Only image, url and name are copied from each row. Every frame gets frame1Weight = 1 and
        // photoCount = 1.
        for (int i = 0; i < list.size(); i++) {
            ImageDatabase.ImageRow frame = new ImageDatabase.ImageRow();
            frame.image = list.get(i).image;
            frame.url = list.get(i).url;
            frame.name = list.get(i).name;
            frame.frame1Weight = 1.0f;
            frame.photoCount = 1;
            frameList.add(frame);
        }
        // Shuffling after the list is filled gives a new random order on each onCreate, and the
        // adapter receives the list in that order.
        Collections.shuffle(frameList);
        adapter = new FrameGridAdapter(activity, frameList);
        imageRecycler.setAdapter(adapter);

        rv_frames = findViewById(R.id.recyclerView_frame);
        rv_frames.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.HORIZONTAL, false));

        // Built once here and used by adView.loadAd below.
        adRequest = new AdRequest.Builder().build();
        MobileAds.initialize(this,getResources().getString(R.string.app_id));

        interstitialAd = new InterstitialAd(this);
        // The unit id comes from the Main string resource; SaveImageActivity uses its own Save
        // resource.
        interstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial_ID_Main));

        adView = findViewById(R.id.adsView);
        // The banner becomes visible only from onAdLoaded() and is hidden from
        // onAdFailedToLoad(errorCode), so it takes no space after onAdFailedToLoad(errorCode).
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
            }
        });
        // The load starts only after the listener is attached, so the listener receives the load
        // result for this request.
        adView.loadAd(adRequest);

        new MoreAppsDatabase(this);

        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                String value = getIntent().getExtras().getString(key);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // resumeCount is shared with SaveImageActivity, which also increments it. The block below
        // runs only when the total is a multiple of 5, for example at 5, 10 and 15.
        ImageUtils.resumeCount ++;

        if(ImageUtils.resumeCount % 5 == 0)
        {
            RateThisApp.Config config = new RateThisApp.Config(1, 3);

            config.mMessageId = R.string.rate_app_description;

            RateThisApp.sConfig = config;
            RateThisApp.sCallback = new RateThisApp.Callback() {
                public void onNoClicked() {
                }

                public void onCancelClicked() {
                }

                public void onYesClicked() {
                }
            };

            // Both calls sit inside the count gate, so from this screen RateThisApp is only
            // updated and asked for a prompt on every fifth resume.
            RateThisApp.onCreate(this);
            RateThisApp.showRateDialogIfNeeded(this);

        }

    }


    @Override
    public void onDone(List<Uri> selectedImageUris) {
        // Clearing first means the list holds exactly the new selection; an empty input leaves it
        // empty and navigation still happens.
        selectedUris.clear();
        selectedUris.addAll(selectedImageUris);

        // Global.activity must be assigned first because it is the argument passed to navigate;
        // imagePath and action are set to empty so values left by an earlier screen are
        // overwritten.
        Global.activity = MainActivity.this;
        Global.targetActivity = PhotoEditorActivity.class;
        Global.imagePath = "";
        Global.action = "";

        Global.navigate(Global.activity);

    }


    @Override
    public void onBackPressed() {

        // super.onBackPressed() is not called, so the back key does not close this activity by
        // default; instead Global is set to StartActivity with action "finish" and navigate is
        // called.
        Global.activity = MainActivity.this;
        Global.targetActivity = StartActivity.class;
        Global.imagePath = "";
        Global.action = "finish";

        Global.navigate(Global.activity);

    }
}

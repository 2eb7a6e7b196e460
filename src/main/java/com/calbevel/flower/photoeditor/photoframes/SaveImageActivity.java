/*
 * Shows the finished image whose path is in Global.imagePath and offers share, home and rate
 * actions through a single click handler keyed on view id. Global.imagePath is read in onCreate
 * for the preview and again when sharing, so it must still hold the saved file's path then; the
 * home action clears it. Each resume increments the shared ImageUtils.resumeCount and runs the
 * RateThisApp check without MainActivity's every-fifth-resume gate. A banner ad is requested in
 * onCreate.
 */
package com.calbevel.flower.photoeditor.photoframes;

import androidx.appcompat.app.AppCompatActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import app.storage.ImageUtils;
import app.storage.MoreAppsDatabase;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.kobakei.ratethisapp.RateThisApp;
import com.calbevel.flower.photoeditor.photoframes.Compact.Global;

import java.io.File;

public class SaveImageActivity extends AppCompatActivity implements View.OnClickListener {

    public AdRequest adRequest;
    public AdView adView;
    public InterstitialAd interstitialAd;
    /**
     * All three send their clicks to this activity's onClick, which tells them apart by view id.
     */
    public LinearLayout rateApp, home, share;
    public ImageView imgFinal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        imgFinal = findViewById(R.id.img_final);
        rateApp = findViewById(R.id.linear_rate_app);
        rateApp.setOnClickListener(this);
        home = findViewById(R.id.linear_home);
        home.setOnClickListener(this);
        share = findViewById(R.id.linear_share);
        share.setOnClickListener(this);

        new MoreAppsDatabase(this);

        // Global.imagePath has to be set before this activity starts, because the preview is built
        // from it here.
        imgFinal.setImageURI(Uri.parse(Global.imagePath));

        MobileAds.initialize(this,getResources().getString(R.string.app_id));

        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial_ID_Save));

        adView = findViewById(R.id.adsView);

        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {


            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        });

        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onResume() {

        // Shared with MainActivity, so resumes here also move MainActivity's every-fifth-resume
        // gate.
        ImageUtils.resumeCount ++;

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

        // RateThisApp.onCreate is called before showRateDialogIfNeeded, and the config and
        // callback are installed just before that.
        RateThisApp.onCreate(this);
        RateThisApp.showRateDialogIfNeeded(this);

        super.onResume();
    }

    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.linear_share:

                // The File is built from Global.imagePath, with the same provider authority that
                // MyCreation_Activity uses.
                Uri screenshotUri = FileProvider.getUriForFile(SaveImageActivity.this, getPackageName() + ".fileprovider", new File(Global.imagePath));

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sharingIntent.setType("image/*");
                sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                startActivity(Intent.createChooser(sharingIntent, "Share Image Using"));

                break;

            case R.id.linear_home:

                Global.activity = SaveImageActivity.this;
                Global.targetActivity = StartActivity.class;
                Global.imagePath = "";
                // Same target and action as MainActivity's back key, and imagePath is cleared so
                // the saved path is not carried forward.
                Global.action = "finish";

                Global.navigate(Global.activity);

                break;

            case R.id.linear_rate_app:

                Intent intent;

                try {
                    // Tries the store app's market URI first; if no app handles it, the
                    // ActivityNotFoundException leads to the store's web page for the same
                    // package.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intent);

                } catch (ActivityNotFoundException anfe) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(intent);
                }

                break;
        }
    }

}

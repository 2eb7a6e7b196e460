/*
 * Home screen reached from the splash. It shows a banner ad, an auto-scrolling pager of promoted
 * apps with one tab dot per app, a four-column grid of the same apps, and four buttons for the
 * gallery, more apps, rating and starting the editor. The promoted list comes from AdSource, and
 * both adapters open an app through PromotionAppClickListener. The gallery and start buttons fill
 * the shared static fields of Global and call Global.navigate. On creation it also requests
 * storage permissions and prepares a Temp folder; Back either shows Global.adManager's ad or
 * closes the app.
 */
package com.calbevel.flower.photoeditor.photoframes;

import androidx.appcompat.app.AppCompatActivity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import app.photo.frame.editor.common.PromotionAppClickListener;
import app.photo.listeners.TabPageChangeListener;
import app.photo.frame.editor.common.util.permission.PermissionCallback;
import app.photo.frame.editor.common.util.permission.PermissionRequester;
import app.promo.data.model.PromotionApp;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.calbevel.flower.photoeditor.photoframes.Compact.Global;
import com.calbevel.flower.photoeditor.photoframes.View.AutoScrollViewPager;
import com.viapps.applibrery.Activity.AdSource;

import java.io.File;
import java.util.ArrayList;

public class StartActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set in onCreate and cleared in onDestroy; read by the static requestStoragePermission, so
     * that method must only run while an instance exists.
     */
    public static Activity activeInstance;
    /**
     * Supplies the promoted-app list; getPromotionApps is called again for each use below rather
     * than stored in a field.
     */
    public AdSource adSource;
    public AdView adView;
    public AutoScrollViewPager promotionPager;
    public TabLayout tabIndicator;
    public TextView otherAppsText;
    public RecyclerView appsRecycler;
    public LinearLayout galleryLayout, moreLayout, rateLayout, startLayout;
    /**
     * Set once in onCreate: a Temp folder on external storage when that is mounted, otherwise a
     * folder in the app's private storage.
     */
    public File tempDir;

    @Override
    public void onBackPressed() {

        // While the ad manager reports busy, Back does nothing. When an ad is ready, Back shows it
        // instead of leaving. Only when neither holds does finishAffinity close this screen
        // together with the activities below it in the task.
        if (Global.adManager.isBusy()) {
            return;
        }
        if (Global.adManager.isReady()) {
            Global.adManager.show(this);
        } else {
            finishAffinity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        adSource = new AdSource();
        promotionPager = findViewById(R.id.viewpager_promotion);
        otherAppsText = findViewById(R.id.txt_other_apss);
        tabIndicator = findViewById(R.id.tab_images_indicator);
        appsRecycler = findViewById(R.id.recycler_promotion_apps);
        // Assigned before requestStoragePermission runs below, because that static method reads
        // this field.
        activeInstance = this;

        AdRequest adRequest = new AdRequest.Builder().build();
        LinearLayout adsLayout = findViewById(R.id.lay_adsview);
        adView = new AdView(this);
        // The banner is created in code and added to lay_adsview before loading, so the layout
        // supplies only the container.
        adView.setAdSize(AdSize.HOME_BANNER_SIZE);
        adView.setAdUnitId(getResources().getString(R.string.Banner_ID_Main));

        adsLayout.addView(adView);
        adView.loadAd(adRequest);
        galleryLayout = findViewById(R.id.linear_gallery);
        moreLayout = findViewById(R.id.linear_more);
        rateLayout = findViewById(R.id.linear_rate);
        startLayout = findViewById(R.id.linear_start);

        // On earlier versions storage permissions are granted at install time, so no request is
        // made.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            requestStoragePermission();
        }

        // Mounted external storage gives <external root>/Temp; otherwise getDir supplies a private
        // app folder. In both cases the folder is created when it is missing.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            tempDir = new File(Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/Temp");

            if (!tempDir.exists())
                tempDir.mkdirs();
        } else {
            ContextWrapper cw = new ContextWrapper(this);
            tempDir = cw.getDir("Temp", Context.MODE_PRIVATE);
            if (!tempDir.exists())
                tempDir.mkdirs();
        }

        // All setup steps below share one catch, so the first exception prints its stack trace and
        // skips every later step. For example, with no promoted apps getTabAt(0) returns null,
        // select throws, and the grid never gets its adapter.
        try {
            galleryLayout.setOnClickListener(this);
            moreLayout.setOnClickListener(this);
            rateLayout.setOnClickListener(this);
            startLayout.setOnClickListener(this);
            promotionPager.startAutoScroll();
            promotionPager.setInterval(3000);
            promotionPager.setCycle(true);
            promotionPager.setStopScrollWhenTouch(true);

            // Tabs are cleared first, then one blank tab is added per promoted app; five apps give
            // five tabs.
            tabIndicator.removeAllTabs();
            Log.i("LLLLLL_SIZE", adSource.getPromotionApps(StartActivity.this).size() + " **");
            for (int i = 0; i < adSource.getPromotionApps(StartActivity.this).size(); i++) {
                tabIndicator.addTab(tabIndicator.newTab());
            }
            promotionPager.addOnPageChangeListener(new TabPageChangeListener(StartActivity.this));
            // A single app, or none, hides the indicator.
            if (adSource.getPromotionApps(StartActivity.this).size() >= 2) {
                tabIndicator.setVisibility(View.VISIBLE);
            } else {
                tabIndicator.setVisibility(View.GONE);
            }
            PromotionPagerAdapter mAdapter = new PromotionPagerAdapter(StartActivity.this, adSource.getPromotionApps(StartActivity.this), adSource);

            promotionPager.setAdapter(mAdapter);
            // Selects the tab for the pager's current page, which is page 0 on a freshly set
            // adapter.
            tabIndicator.getTabAt(promotionPager.getCurrentItem()).select();
            if (adSource.getPromotionApps(StartActivity.this).size() > 0) {
                otherAppsText.setVisibility(View.VISIBLE);
            }
            // Four columns, so eight apps fill two rows.
            appsRecycler.setLayoutManager(new GridLayoutManager(StartActivity.this, 4));
            appsRecycler.setAdapter(new PromotionAppsAdapter(StartActivity.this, adSource.getPromotionApps(StartActivity.this), adSource));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static reference so the destroyed screen can be freed.
        activeInstance = null;
    }

    /**
     * Asks for write and read external storage through PermissionRequester, passing null for its
     * two middle arguments. A denial is handled by PermissionCallback's own onDenied, after which
     * this override returns false.
     */
    public static void requestStoragePermission() {

        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};

        PermissionRequester.check(activeInstance, permissions, null, null, new PermissionCallback() {

            @Override
            public boolean onDenied(Context context, ArrayList<String> array) {
                super.onDenied(context, array);
                return false;
            }

            @Override
            public void onGranted() {
                // Nothing to do once the permissions are granted.
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent browserIntent;
        switch (v.getId()) {
            case R.id.linear_gallery:
                try {
                    Global.activity = this;
                    Global.targetActivity = MyCreation_Activity.class;
                    // Global fields are static and shared, so all four are reassigned before every
                    // navigate call.
                    Global.imagePath = "";
                    Global.action = "";
                    Global.navigate(Global.activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.linear_more:
                // Opens the Play Store developer page named by R.string.Account_name.
                browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + getResources().getString(R.string.Account_name)));
                startActivity(browserIntent);
                break;
            case R.id.linear_rate:
                try {
                    String packageName = getPackageName();
                    try {
                        browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                        startActivity(browserIntent);
                    } catch (ActivityNotFoundException anfe1) {
                        browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                        startActivity(browserIntent);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
            case R.id.linear_start:
                Global.activity = this;
                Global.targetActivity = MainActivity.class;
                Global.imagePath = "";
                Global.action = "";
                Global.navigate(Global.activity);
                break;
        }
    }

    /**
     * Pager adapter over the promoted-app list. The page view itself is returned as the key
     * object, which is what isViewFromObject and destroyItem rely on.
     */
    public class PromotionPagerAdapter extends PagerAdapter {
        public Context context;
        public ArrayList<PromotionApp> apps;
        public LayoutInflater inflater;
        public AdSource adSource;

        public PromotionPagerAdapter(Context context, ArrayList<PromotionApp> apps, AdSource adSource) {
            this.context = context;
            this.apps = apps;
            this.adSource = adSource;
            this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return this.apps.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page shows the app's icon and name; a tap opens it like the grid.
            RelativeLayout page = (RelativeLayout) inflater.inflate(R.layout.promotion_app_container, container, false);
            Glide.with(context).load(apps.get(position).iconUrl).into((ImageView) page.findViewById(R.id.img_app_icon));
            ((TextView) page.findViewById(R.id.txt_app_name)).setText(apps.get(position).name);
            page.setOnClickListener(new PromotionAppClickListener(this, position));
            // The layout is inflated with attachToRoot false, so the page is added to the
            // container here by hand before it is returned.
            container.addView(page);
            return page;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, received back as the key object.
            container.removeView((RelativeLayout) object);
        }
    }

    /**
     * Grid adapter over the same kind of list as the pager, reusing promotion_app_container for
     * each cell.
     */
    public class PromotionAppsAdapter extends RecyclerView.Adapter {
        public Context context;
        /**
         * Loaded once in the constructor and shared by every highlighted cell.
         */
        public Animation shakeAnimation;
        public ArrayList<PromotionApp> apps;
        public AdSource adSource;

        public PromotionAppsAdapter(Context context, ArrayList<PromotionApp> apps, AdSource adSource) {
            this.context = context;
            this.apps = apps;
            this.adSource = adSource;
            this.shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake_animation);
        }

        @Override
        public int getItemCount() {
            return this.apps.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.promotion_app_container, parent, false);
            return new AppViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AppViewHolder appHolder = (AppViewHolder) holder;
            try {
                Glide.with(context).load(apps.get(position).iconUrl).into(appHolder.appIcon);
                appHolder.appName.setText(apps.get(position).name);
                Log.i("LLLLL_APS", apps.get(position).name + " ** " + apps.get(position).highlight);
                // Only apps whose highlight is exactly 1 shake. A failure while binding one cell
                // is printed and leaves that cell partly bound.
                if (apps.get(position).highlight == 1)
                    appHolder.itemView.startAnimation(shakeAnimation);
                // The grid and the pager both pass themselves and the position to
                // PromotionAppClickListener.
                appHolder.itemView.setOnClickListener(new PromotionAppClickListener(this, position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Looks up the icon and name views once per holder, so rebinding a recycled cell does not
         * search the layout again.
         */
        public class AppViewHolder extends RecyclerView.ViewHolder {
            public ImageView appIcon;
            public TextView appName;

            public AppViewHolder(View view) {
                super(view);
                appName = view.findViewById(R.id.txt_app_name);
                appIcon = view.findViewById(R.id.img_app_icon);
            }
        }
    }
}

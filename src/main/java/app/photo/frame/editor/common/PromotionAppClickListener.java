/*
 * Click handler for promoted-app entries. It takes the context and the app at a given position
 * from either adapter when it is created. On click it sends a view intent for the app's market
 * listing, and falls back to the Play Store web URL when no activity handles the market scheme.
 */
package app.photo.frame.editor.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.promo.data.model.PromotionApp;

import com.calbevel.flower.photoeditor.photoframes.StartActivity;

/**
 * Opens a promoted app's store page; without a store app, its web page.
 */
public class PromotionAppClickListener implements View.OnClickListener {

    public final Context context;
    public final PromotionApp app;

    /**
     * The app object is captured once, at construction; position must be a valid index into
     * adapter.apps, or get throws.
     */
    public PromotionAppClickListener(StartActivity.PromotionAppsAdapter adapter, int position) {
        this.context = adapter.context;
        this.app = adapter.apps.get(position);
    }

    public PromotionAppClickListener(StartActivity.PromotionPagerAdapter adapter, int position) {
        this.context = adapter.context;
        this.app = adapter.apps.get(position);
    }

    @Override
    public void onClick(View v) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.packageName)));
        } catch (ActivityNotFoundException e) {
            // Reached only when no installed activity resolves the market link, so the https page
            // is opened instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.packageName)));
        }
    }
}

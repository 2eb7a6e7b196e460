/*
 * Checks the home screen: the screens and links its buttons open, the rate link's choice between
 * store and web, the storage permission fragment, and the promotions pager, tab row and app grid
 * built from AdSource.promotionApps. Most tests go through start(), which grants storage first so
 * no request is made. Promotions live in a static list, so the After hook clears it before the
 * next test.
 */
package com.calbevel.flower.photoeditor.photoframes;

import static com.calbevel.flower.photoeditor.photoframes.TestSupport.idle;
import static com.calbevel.flower.photoeditor.photoframes.TestSupport.idleFor;
import static com.calbevel.flower.photoeditor.photoframes.TestSupport.items;
import static com.calbevel.flower.photoeditor.photoframes.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;

import app.promo.data.model.PromotionApp;

import com.viapps.applibrery.Activity.AdSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * The two storage permissions in the order the screens request them; SplashScreenTest checks
     * its requests against this same array.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @After
    public void clearPromotions() {
        AdSource.promotionApps.clear();
    }

    /** The home screen, with the storage permissions granted as on a device that allowed them before. */
    static StartActivity start() {
        // Granted before the activity is built, so its creation already finds both permissions
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /**
     * Registers an activity answering VIEW intents for the scheme, so with activity checks on, an
     * intent with that scheme resolves to it.
     */
    static void handle(String scheme, String packageName) {
        ComponentName handler = new ComponentName(packageName, packageName + ".View");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        // The activity has to be registered before a filter can be attached to it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(handler);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(handler, filter);
    }

    String clicked(StartActivity home, int id) {
        tap(home.findViewById(id));
        Intent next = shadowOf(home).getNextStartedActivity();
        // Explicit intents are reported by class name and view intents by their data string, so
        // one helper covers both kinds of button.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    @Test
    public void buttonsOpenTheirScreens() {
        // Storage is reported mounted so that the Temp folder checked at the end can be created.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StartActivity home = start();
        assertEquals(MyCreation_Activity.class.getName(), clicked(home, R.id.linear_gallery));
        assertEquals("https://play.google.com/store/apps/developer?id=example-developer", clicked(home, R.id.linear_more));
        assertEquals(MainActivity.class.getName(), clicked(home, R.id.linear_start));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Temp").isDirectory());
    }

    @Test
    public void rateOpensTheStoreOrFallsBackToTheWeb() {
        Application app = RuntimeEnvironment.getApplication();
        // With activity checks on, a started intent has to resolve to a registered activity, so
        // which handlers exist decides the link the rate button uses.
        shadowOf(app).checkActivities(true);
        handle("https", "com.example.browser");
        StartActivity home = start();
        // With only an https handler present, rate falls back to the web page.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), clicked(home, R.id.linear_rate));
        handle("market", "com.example.store");
        // Once a market handler is registered, the same button uses the market link instead.
        assertEquals("market://details?id=" + app.getPackageName(), clicked(home, R.id.linear_rate));
    }

    @Test
    public void grantedPermissionsAskNothing() {
        StartActivity home = start();
        assertNull(home.getFragmentManager().findFragmentByTag("permission_request"));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void refusedPermissionsShowTheDenial() {
        // Built without start(), so storage is not granted and the permission_request fragment is
        // added.
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        Fragment request = home.getFragmentManager().findFragmentByTag("permission_request");
        // The fragment's request shows up as an activity started for a result.
        assertNotNull(shadowOf(home).peekNextStartedActivityForResult());
        // Answering the fragment with both permissions denied must toast text naming the write
        // permission.
        request.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    /**
     * The package name is com.example. plus the lowercased name, which the grid's click turns into
     * a market link.
     */
    static PromotionApp app(String name, int highlight) {
        PromotionApp app = new PromotionApp();
        app.name = name;
        app.packageName = "com.example." + name.toLowerCase();
        app.iconUrl = "http://assets.example/frames/images/sticker1.png";
        app.highlight = highlight;
        return app;
    }

    @Test
    public void promotionsFillPagerTabsAndGrid() throws Exception {
        // Called so that the icon URLs are answered through the server.
        TestSupport.framesSite();
        AdSource.promotionApps.add(app("Alpha", 0));
        AdSource.promotionApps.add(app("Beta", 1));
        AdSource.promotionApps.add(app("Gamma", 0));
        StartActivity home = start();

        // Three promotions give three pager pages and three tab dots, with the indicator and title
        // shown.
        assertEquals(3, home.promotionPager.getChildCount());
        assertEquals(3, home.tabIndicator.getChildCount());
        assertEquals(View.VISIBLE, home.tabIndicator.getVisibility());
        assertEquals(View.VISIBLE, home.otherAppsText.getVisibility());
        assertEquals(0, home.promotionPager.getCurrentItem());
        // After three seconds the pager must have moved to page 1 and the tab selection followed
        // it.
        idleFor(3000);
        assertEquals(1, home.promotionPager.getCurrentItem());
        assertTrue(home.tabIndicator.getChildAt(1).isSelected());
        assertTrue(!home.tabIndicator.getChildAt(0).isSelected());

        List<View> cells = items(home.appsRecycler);
        assertEquals(3, cells.size());
        // Only Beta, made with highlight 1, carries an animation in the grid.
        assertNotNull(cells.get(1).getAnimation());
        assertNull(cells.get(0).getAnimation());
        assertEquals("market://details?id=com.example.gamma", clicked(home, cells.get(2)));
    }

    /**
     * The overload for views found in a list; their taps start a data intent, so the data string
     * is returned.
     */
    String clicked(StartActivity home, View view) {
        tap(view);
        return shadowOf(home).getNextStartedActivity().getDataString();
    }

    @Test
    public void noPromotionsKeepIndicatorAndTitleHidden() {
        StartActivity home = start();
        // With no promotions the tab indicator and the other-apps title stay gone.
        assertEquals(View.GONE, home.tabIndicator.getVisibility());
        assertEquals(View.GONE, home.otherAppsText.getVisibility());
    }

    @Test
    public void backFinishesTheTask() {
        StartActivity home = start();
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}

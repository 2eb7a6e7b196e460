/*
 * Runs a single end-to-end smoke test. It finds the launcher activity through the package manager
 * and polls the app database until the sync has settled. Then it lets the splash delay pass,
 * follows the splash screen to its next screen, and draws that screen's decor view into a PNG. The
 * order matters: the database wait comes before the 3000 ms idle, and startNext only runs after
 * that idle.
 */
package com.calbevel.flower.photoeditor.photoframes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.storage.ImageDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app as the launcher would, under Robolectric, with the frames-server stand-in
 * serving the frames: the MAIN/LAUNCHER activity opens, its 3 s pass, and the screen it lands on
 * is printed and saved as target/screenshots/<Activity>.png. Run: mvn -B -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Runs before any activity is built, so whatever it sets up is already in place when the
        // launcher activity starts.
        TestSupport.framesSite();
        Context app = RuntimeEnvironment.getApplication();
        // Resolving MAIN/LAUNCHER from the manifest keeps the test pointed at whatever activity is
        // declared as the launcher. If none resolves, launcher is null and the next line throws.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        Class<? extends Activity> first = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(first, launch).setup().get();
        System.out.println("Started: " + first.getSimpleName());
        // Each poll opens a fresh ImageDatabase, so every check reads the current rows. The wait
        // ends only when frame rows exist and no frame items remain.
        TestSupport.waitUntil(() -> new ImageDatabase(app).getFrameRows().size() > 0
                && new ImageDatabase(app).getFrameItems().isEmpty());
        System.out.println("Frames synced: " + new ImageDatabase(app).getFrameRows().size()
                + ", stickers: " + new ImageDatabase(app).getStickerRows().size());
        TestSupport.idleFor(3000);
        Activity shown = TestSupport.startNext(splash);
        TestSupport.idle();
        System.out.println("Screen shown: " + shown.getClass().getSimpleName());
        View root = shown.getWindow().getDecorView();
        // Sized to the decor view's laid-out size. A zero width or height would make createBitmap
        // throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File file = new File("target/screenshots/" + shown.getClass().getSimpleName() + ".png");
        // Creates the screenshots folder on the first run. The mkdirs result is ignored because
        // the stream open fails anyway if the folder is missing.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect on the output.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}

/*
 * Shared helpers for the Robolectric tests: one frames server started on a temporary copy of the
 * site and set as the HTTP proxy, seeding of the image tables, photo files, looper idling and
 * polling, connectivity switching, and view lookup by type or adapter position. server and site
 * are static, so the copy and the server live for the whole run and changes made to the copy carry
 * over. framesSite has to run before requestsServed, which reads the server.
 */
package com.calbevel.flower.photoeditor.photoframes;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.storage.ImageDatabase;

import assets.example.FramesServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Helpers shared by the tests: looper waiting, connectivity, navigation and view lookup. */
final class TestSupport {

    /**
     * Null until the first framesSite call, then kept for the rest of the run.
     */
    private static FramesServer server;
    private static Path site;

    private TestSupport() {
    }

    /**
     * The frames-server stand-in, started once for the whole run on a copy of its site (so a test
     * can change the lists) and used by the app's requests as their HTTP proxy.
     */
    static Path framesSite() throws IOException {
        // Only the first call copies the site and starts the server; later calls just apply the
        // proxy again, which a test may have pointed elsewhere.
        if (server == null) {
            site = Files.createTempDirectory("site");
            Path source = new File("stubs/assets/example/www").toPath();
            try (var paths = Files.walk(source)) {
                // Files.walk visits a directory before its contents, so each directory exists
                // before files are copied into it.
                for (Path p : (Iterable<Path>) paths::iterator) {
                    // Each entry keeps its path relative to the source root inside the copy.
                    Path target = site.resolve(source.relativize(p).toString());
                    if (Files.isDirectory(p)) {
                        Files.createDirectories(target);
                    } else {
                        Files.copy(p, target);
                    }
                }
            }
            server = FramesServer.start(site.toFile());
        }
        server.useAsProxy();
        return site;
    }

    /**
     * Encodes a solid-colour PNG at quality 100 as Base64 with DEFAULT flags, which puts line
     * breaks in the text.
     */
    static String base64Png(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return Base64.encodeToString(png.toByteArray(), Base64.DEFAULT);
    }

    /** Stores synced rows, as the frame sync leaves them, in table Image_FRAME or Image_STICKER. */
    static void addRows(String table, int... colors) {
        SQLiteDatabase db = new ImageDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Row i gets a URL built from the table name and i, so calling twice for one table inserts
        // rows with the same URLs.
        for (int i = 0; i < colors.length; i++) {
            ContentValues values = new ContentValues();
            values.put("I_URL", "http://assets.example/frames/images/" + table + i + ".png");
            values.put("I_IMAGE", base64Png(120, 90, colors[i]));
            // Only frame rows get an I_NAME value.
            if (table.equals("Image_FRAME")) {
                values.put("I_NAME", table + i + ".png");
            }
            values.put("I_FLAG", "1");
            db.insert(table, null, values);
        }
        db.close();
    }

    /** A PNG photo of one colour, dated so the picker can order it. */
    static File photo(File dir, String name, int color, long modified) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The modification time is set after the write, since writing the file would change it.
        file.setLastModified(modified);
        return file;
    }

    static int requestsServed() {
        // server is null until framesSite has run, so this has to come after that call.
        return server.requests.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        // Advances the main looper's clock by the given time, running every task that falls due
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, for work that background threads post back. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // A 20-second wall-clock limit; each pass sleeps so background threads can progress, then
        // idles to run what they posted.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            Thread.sleep(20);
            idle();
        }
    }

    static void setOnline(boolean online) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline; online means a connected Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Starts, as the system would, the activity that the given one asked for last. */
    static Activity startNext(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Needs an explicit intent: one without a component would throw here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta state.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event is recycled once dispatched, so views must not keep a reference to it.
        event.recycle();
    }

    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The root itself is checked first, then each child in order, depth first.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The item views a list shows, in adapter order. */
    static List<View> items(androidx.recyclerview.widget.RecyclerView list) {
        List<View> items = new ArrayList<>();
        // find with View.class returns every view in the tree, the list included; only those with
        // a non-negative adapter position count as items.
        for (View v : find(list, View.class)) {
            int position = list.getChildAdapterPosition(v);
            if (position >= 0) {
                // Padding with null up to the position keeps each index equal to its adapter
                // position; positions not laid out stay null.
                while (items.size() <= position) {
                    items.add(null);
                }
                items.set(position, v);
            }
        }
        return items;
    }
}

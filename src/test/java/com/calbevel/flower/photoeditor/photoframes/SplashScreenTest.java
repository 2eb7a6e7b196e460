/*
 * Exercises the splash screen's start-up: the storage permission request, the timed hand-off to
 * StartActivity, the frame and sticker sync into ImageDatabase, and the offline and denial
 * dialogs. Before each test, framesSite routes the app's requests to the served site copy. Results
 * come back from background threads, so the tests poll the database with waitUntil rather than
 * idling once. Connectivity is switched with setOnline before the activity is built.
 */
package com.calbevel.flower.photoeditor.photoframes;

import static com.calbevel.flower.photoeditor.photoframes.TestSupport.idle;
import static com.calbevel.flower.photoeditor.photoframes.TestSupport.idleFor;
import static com.calbevel.flower.photoeditor.photoframes.TestSupport.setOnline;
import static com.calbevel.flower.photoeditor.photoframes.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Base64;

import app.storage.ImageDatabase;
import app.sync.FrameSyncTask;
import app.sync.ImageDownloadTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * Root of the site copy the server answers from; a test may rewrite list files under it but
     * must restore them.
     */
    Path site;

    @Before
    public void serveFrames() throws Exception {
        site = TestSupport.framesSite();
    }

    /**
     * A new helper is made on each call, so the polling lambdas read the database afresh every
     * time.
     */
    ImageDatabase database() {
        return new ImageDatabase(RuntimeEnvironment.getApplication());
    }

    /**
     * True only if every row's Base64 image decodes to a bitmap; an empty list also gives true, so
     * callers check the row count first.
     */
    static boolean allDecode(List<ImageDatabase.ImageRow> rows) {
        for (ImageDatabase.ImageRow row : rows) {
            byte[] png = Base64.decode(row.image, 0);
            if (BitmapFactory.decodeByteArray(png, 0, png.length) == null) {
                return false;
            }
        }
        return true;
    }

    /** Answers, as the system would, the storage request that launching the splash screen made. */
    static void answer(SplashScreen splash, int result) {
        // The request must carry code 1 and both storage permissions; the same result is then fed
        // back for both entries.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(StartActivityTest.STORAGE, request.requestedPermissions);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result, result});
    }

    @Test
    public void opensStartActivityAfterThreeSeconds() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Under Robolectric the permission request shows up as a started activity, so it is taken
        // off the queue before the hand-off is awaited.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        // At 2.9 seconds nothing may have started yet; the extra 100 ms reaches the three-second
        // mark, when StartActivity must be requested.
        idleFor(2900);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idleFor(100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launchSyncsFramesAndStickersIntoTheDatabase() throws Exception {
        Robolectric.buildActivity(SplashScreen.class).setup();
        // Only the sticker side and the two item lists are polled for; the frame rows are read
        // right after without waiting, so they must already be complete by then.
        waitUntil(() -> database().getStickerRows().size() == 2 && database().getFrameItems().isEmpty()
                && database().getStickerItems().isEmpty());

        List<ImageDatabase.ImageRow> frames = database().getFrameRows();
        assertEquals(3, frames.size());
        assertEquals("frame1.png", frames.get(0).name);
        assertTrue(allDecode(frames));
        List<ImageDatabase.ImageRow> stickers = database().getStickerRows();
        assertEquals(2, stickers.size());
        assertTrue(allDecode(stickers));
    }

    @Test
    public void syncRemovesRowsNoLongerListed() throws Exception {
        Robolectric.buildActivity(SplashScreen.class).setup();
        waitUntil(() -> database().getFrameRows().size() == 3 && database().getStickerRows().size() == 2);

        // The two list files in the site copy; what they hold decides which rows the next sync
        // keeps.
        Path frames = site.resolve("frames/frame/flower");
        Path stickers = site.resolve("frames/Sticker");
        String frameList = Files.readString(frames);
        String stickerList = Files.readString(stickers);
        try {
            // Keeping frame1 and frame3 and only sticker2 means the sync has to drop one frame row
            // and one sticker row.
            Files.writeString(frames, "{\"flower\":[\"http://assets.example/frames/images/frame1.png\",\"http://assets.example/frames/images/frame3.png\"]}");
            Files.writeString(stickers, "{\"sticker\":[\"http://assets.example/frames/images/sticker2.png\"]}");
            // The sync is run directly rather than through a relaunch, so only FrameSyncTask's
            // handling of removed entries is under test.
            new FrameSyncTask(RuntimeEnvironment.getApplication()).execute();
            waitUntil(() -> database().getFrameRows().size() == 2 && database().getStickerRows().size() == 1);
        } finally {
            // The originals go back even when the wait fails, because the site copy is shared by
            // every later test in the run.
            Files.writeString(frames, frameList);
            Files.writeString(stickers, stickerList);
        }
        // The second surviving frame row must be frame3.png, and the one sticker row left must
        // point at sticker2.png.
        assertEquals("frame3.png", database().getFrameRows().get(1).name);
        assertTrue(database().getStickerRows().get(0).url.endsWith("sticker2.png"));
    }

    @Test
    public void offlineShowsDialogAndRequestsNothing() throws Exception {
        setOnline(false);
        Robolectric.buildActivity(SplashScreen.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet Connection", shadowOf(dialog).getTitle().toString());
        // Let downloads that earlier tests left running end first.
        int served;
        // The loop ends only after 300 ms pass with no new request, so the count taken is steady
        // before the offline launch is judged.
        do {
            served = TestSupport.requestsServed();
            Thread.sleep(300);
        } while (served != TestSupport.requestsServed());
        // Three seconds covers the splash delay; in that time the request count must not move and
        // no frame row may appear.
        idleFor(3000);
        assertEquals(served, TestSupport.requestsServed());
        assertTrue(database().getFrameRows().isEmpty());
    }

    @Test
    public void downloadWhileOfflineShowsItsError() throws Exception {
        setOnline(false);
        ImageDownloadTask task = new ImageDownloadTask(RuntimeEnvironment.getApplication());
        task.execute();
        // get() blocks until the background part has ended; idle() then runs the posted result on
        // the main looper, where the toast is shown.
        task.get();
        idle();
        assertEquals("Error in downloading resources...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grantWhileOfflineSyncsOnceConnected() throws Exception {
        setOnline(false);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Granting storage while offline must still leave the no-connection dialog showing.
        answer(splash, PackageManager.PERMISSION_GRANTED);
        assertEquals("No Internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        setOnline(true);
        // Once online, this connectivity broadcast alone has to start the sync that fills the
        // three frame rows.
        splash.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil(() -> database().getFrameRows().size() == 3);
    }

    @Test
    public void denialOffersTheAppSettings() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        answer(splash, PackageManager.PERMISSION_DENIED);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You need to enable permissions to use this feature", shadowOf(dialog).getMessage().toString());
        // The dialog's positive button must open the app-details settings screen with a package
        // URI for this app.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", splash.getPackageName(), null), settings.getData());
    }
}

/*
 * Covers stickers and text on the editor: adding a sticker from the recycler, moving edit mode
 * between stickers, deleting with the handle, the text dialog, font list and colour wheel, and
 * turning the entered text into a sticker file. Stickers are fetched off the main thread, so
 * tapSticker polls the static PhotoEditorActivity.stickerViews list until one is added. What a
 * sticker shows is read by drawing it into a bitmap and measuring its non-transparent pixels.
 */
package com.calbevel.flower.photoeditor.photoframes;

import static com.calbevel.flower.photoeditor.photoframes.TestSupport.find;
import static com.calbevel.flower.photoeditor.photoframes.TestSupport.idleFor;
import static com.calbevel.flower.photoeditor.photoframes.TestSupport.items;
import static com.calbevel.flower.photoeditor.photoframes.TestSupport.tap;
import static com.calbevel.flower.photoeditor.photoframes.TestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;

import app.storage.ImageUtils;
import app.storage.views.StickerView;

import com.flask.colorpicker.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class StickerTextTest extends EditorTestBase {

    /** Taps a sticker row and waits for its sticker, which is fetched off the main thread. */
    static void tapSticker(int position) throws InterruptedException {
        // The count before the tap is the baseline, so the wait ends only when this tap's sticker
        // has been added, not an earlier one.
        int added = PhotoEditorActivity.stickerViews.size();
        tap(items(PhotoEditorActivity.stickerRecycler).get(position).findViewById(R.id.img_thumb));
        TestSupport.waitUntil(() -> PhotoEditorActivity.stickerViews.size() > added);
        // A short idle lets work posted after the add run before callers inspect the sticker.
        idleFor(100);
    }

    @Test
    public void stickerTapAddsAnEditableSticker() throws Exception {
        PhotoEditorActivity editor = openEditor(1);
        tap(editor.stickerButton);
        assertEquals(View.VISIBLE, PhotoEditorActivity.stickerRecycler.getVisibility());
        tapSticker(1);

        assertEquals(1, PhotoEditorActivity.stickerLayout.getChildCount());
        StickerView sticker = (StickerView) PhotoEditorActivity.stickerLayout.getChildAt(0);
        assertTrue(sticker.inEdit);
        Bitmap shown = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(shown));
        // The centre pixel of the drawn sticker must equal STICKER_2, the colour expected for row
        // 1.
        assertEquals(STICKER_2, shown.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2));
        // Only the tapped row gets a background, marking it as the selected one.
        assertNotNull(items(PhotoEditorActivity.stickerRecycler).get(1).getBackground());
        assertNull(items(PhotoEditorActivity.stickerRecycler).get(0).getBackground());
    }

    @Test
    public void stickerTapDoesNotWaitForTheNetwork() throws Exception {
        PhotoEditorActivity editor = openEditor(1);
        tap(editor.stickerButton);
        // A proxy that answers only once released stands for a slow network.
        CountDownLatch release = new CountDownLatch(1);
        // Set on the proxy thread just before it answers, so it still reads false while nothing
        // has been served.
        AtomicBoolean answered = new AtomicBoolean();
        // Port 0 takes any free port; a backlog of 1 is enough for the single connection accepted.
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket client = slow.accept()) {
                    release.await(5, TimeUnit.SECONDS);
                    answered.set(true);
                    client.getOutputStream().write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
            // Points the app's HTTP proxy at the slow socket, so the sticker's request is held
            // there.
            System.setProperty("http.proxyPort", String.valueOf(slow.getLocalPort()));
            // The click is made without idling, so the assertion runs as soon as it returns; a
            // click that waited on the network would only return after the proxy answered.
            items(PhotoEditorActivity.stickerRecycler).get(1).findViewById(R.id.img_thumb).performClick();
            assertFalse(answered.get());
            // Only once released does the proxy answer, with a 404, and the sticker must still end
            // up added.
            release.countDown();
            TestSupport.waitUntil(() -> PhotoEditorActivity.stickerViews.size() == 1);
        } finally {
            // framesSite points the proxy back at the frames server for the tests that follow.
            TestSupport.framesSite();
        }
    }

    @Test
    public void onlyTheNewestStickerIsEditedAndItsHandleDeletesIt() throws Exception {
        PhotoEditorActivity editor = openEditor(1);
        tap(editor.stickerButton);
        tapSticker(0);
        tapSticker(1);
        StickerView first = (StickerView) PhotoEditorActivity.stickerLayout.getChildAt(0);
        StickerView second = (StickerView) PhotoEditorActivity.stickerLayout.getChildAt(1);
        // Adding a second sticker takes edit mode away from the first one.
        assertFalse(first.inEdit);
        assertTrue(second.inEdit);

        // The delete handle sits on the top-left corner of the centred 120x90 sticker.
        float x = (second.getWidth() - 120) / 2f;
        // For example, a 400x300 sticker view puts the handle at (140, 105).
        float y = (second.getHeight() - 90) / 2f;
        touch(PhotoEditorActivity.stickerLayout, MotionEvent.ACTION_DOWN, x, y);
        touch(PhotoEditorActivity.stickerLayout, MotionEvent.ACTION_UP, x, y);
        // Tapping the handle removes the sticker both from the layout and from stickerViews,
        // leaving only the first.
        assertEquals(1, PhotoEditorActivity.stickerLayout.getChildCount());
        assertEquals(1, PhotoEditorActivity.stickerViews.size());
        assertEquals(first, PhotoEditorActivity.stickerViews.get(0));

        // A tap on the remaining sticker moves edit mode back to it.
        touch(PhotoEditorActivity.stickerLayout, MotionEvent.ACTION_DOWN, first.getWidth() / 2f, first.getHeight() / 2f);
        assertTrue(first.inEdit);
    }

    /**
     * Opens the dialog with the text button, types the text, then presses the given button, ok or
     * cancel.
     */
    static void enterText(PhotoEditorActivity editor, String text, int button) {
        tap(editor.textButton);
        editor.textInput.setText(text);
        tap(editor.textDialog.findViewById(button));
    }

    @Test
    public void textDialogFillsThePreview() throws Exception {
        PhotoEditorActivity editor = openEditor(1);
        // Ok with empty text must leave the preview panel hidden.
        enterText(editor, "", R.id.btn_ok);
        assertEquals(View.GONE, PhotoEditorActivity.addTextLayout.getVisibility());
        // Cancel closes the dialog and the preview panel stays hidden.
        enterText(editor, "Bye", R.id.btn_cancel);
        assertFalse(editor.textDialog.isShowing());
        assertEquals(View.GONE, PhotoEditorActivity.addTextLayout.getVisibility());
        enterText(editor, "Hello", R.id.btn_ok);
        assertFalse(editor.textDialog.isShowing());
        assertEquals(View.VISIBLE, PhotoEditorActivity.addTextLayout.getVisibility());
        assertEquals("Hello", PhotoEditorActivity.textPreview.getText().toString());
    }

    @Test
    public void fontRowSetsTheTypefaceAndIsHighlighted() throws Exception {
        PhotoEditorActivity editor = openEditor(1);
        enterText(editor, "Hello", R.id.btn_ok);
        assertEquals(2, items(editor.fontList).size());
        tap(items(editor.fontList).get(1));
        // The tapped row's index becomes the static selectedFontIndex, and only that row is
        // painted colorPrimaryDark.
        assertEquals(1, ImageUtils.selectedFontIndex);
        int dark = editor.getColor(R.color.colorPrimaryDark);
        assertEquals(dark, ((ColorDrawable) items(editor.fontList).get(1).getBackground()).getColor());
        assertNotEquals(dark, ((ColorDrawable) items(editor.fontList).get(0).getBackground()).getColor());
        // The preview must take the typeface that the tapped row's own TextView shows.
        assertEquals(find(items(editor.fontList).get(1), android.widget.TextView.class).get(0).getTypeface(),
                PhotoEditorActivity.textPreview.getTypeface());
    }

    @Test
    public void wheelColourBecomesTheTextColour() throws Exception {
        PhotoEditorActivity editor = openEditor(1);
        enterText(editor, "Hello", R.id.btn_ok);
        int before = PhotoEditorActivity.textPreview.getCurrentTextColor();
        tap(editor.colorSelectButton);
        ColorPickerView wheel = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ColorPickerView.class).get(0);
        // A touch 80% across at mid-height, off the wheel's centre, picks a colour that must
        // differ from the preview's starting one.
        float x = wheel.getWidth() * 0.8f, y = wheel.getHeight() / 2f;
        touch(wheel, MotionEvent.ACTION_DOWN, x, y);
        touch(wheel, MotionEvent.ACTION_UP, x, y);
        assertNotEquals(before, wheel.getSelectedColor());
        assertEquals(wheel.getSelectedColor(), PhotoEditorActivity.textPreview.getCurrentTextColor());
    }

    @Test
    public void doneAddsTheTextAsASticker() throws Exception {
        PhotoEditorActivity editor = openEditor(1);
        tap(editor.textButton);
        // The dialog is dismissed with no text entered, so done must show the toast and add
        // nothing.
        editor.textDialog.dismiss();
        tap(editor.doneButton);
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
        assertEquals(0, PhotoEditorActivity.stickerLayout.getChildCount());

        enterText(editor, "Hello", R.id.btn_ok);
        idleFor(100);
        tap(editor.doneButton);
        // Done renders the text to Text_1.png in the files directory and adds it as one sticker.
        assertTrue(new File(editor.getFilesDir(), "Text_1.png").length() > 0);
        assertEquals(1, PhotoEditorActivity.stickerLayout.getChildCount());
    }

    /** The box of the pixels that a bitmap, or a sticker out of edit mode, leaves not transparent. */
    static Rect opaqueBounds(Bitmap bitmap) {
        // The box starts inverted, left at the width and right at 0, so the first union replaces
        // it; a bitmap with no opaque pixel returns it unchanged and still inverted.
        Rect box = new Rect(bitmap.getWidth(), bitmap.getHeight(), 0, 0);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Shifting right by 24 keeps only the alpha byte, so any pixel with nonzero alpha
                // counts.
                if (bitmap.getPixel(x, y) >>> 24 != 0) {
                    box.union(x, y, x + 1, y + 1);
                }
            }
        }
        return box;
    }

    static Rect drawnBounds(StickerView sticker) {
        // Edit mode is turned off first, so that the sticker is drawn as it appears out of edit
        // mode.
        sticker.setInEdit(false);
        Bitmap shown = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(shown));
        return opaqueBounds(shown);
    }

    @Test
    public void textPanelKeepsTheStickersPlaceAndTheTextItsSize() throws Exception {
        PhotoEditorActivity editor = openEditor(1);
        tap(editor.stickerButton);
        tapSticker(1);
        StickerView dragged = (StickerView) PhotoEditorActivity.stickerLayout.getChildAt(0);
        float x = dragged.getWidth() / 2f, y = dragged.getHeight() / 2f;
        touch(PhotoEditorActivity.stickerLayout, MotionEvent.ACTION_DOWN, x, y);
        // A 50 px move to the right drags the sticker away from where it was placed.
        touch(PhotoEditorActivity.stickerLayout, MotionEvent.ACTION_MOVE, x + 50, y);
        touch(PhotoEditorActivity.stickerLayout, MotionEvent.ACTION_UP, x + 50, y);
        Rect placed = drawnBounds(dragged);

        enterText(editor, "Hello", R.id.btn_ok);
        idleFor(100);
        tap(editor.doneButton);
        idleFor(1000);
        // Adding the text sticker must leave the dragged sticker's drawn box where it was.
        assertEquals(placed, drawnBounds(dragged));
        Rect text = opaqueBounds(BitmapFactory.decodeFile(new File(editor.getFilesDir(), "Text_1.png").getPath()));
        Rect drawn = drawnBounds((StickerView) PhotoEditorActivity.stickerLayout.getChildAt(1));
        // The text sticker must be drawn at the size of its file: the two opaque boxes match in
        // width and height.
        assertEquals(text.width(), drawn.width());
        assertEquals(text.height(), drawn.height());
    }
}

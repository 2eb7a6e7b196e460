/*
 * Adds the tapped sticker to the photo editor. On the UI thread it records the position in
 * ImageUtils.selectedStickerIndex. A new thread then downloads the sticker from its URL and
 * replaces that bitmap with the stored Base64 image when the row has one. The result is posted
 * back to the main looper, where PhotoEditorActivity.addSticker places it and the adapter rebinds
 * to move the border.
 */
package app.photo.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.storage.ImageUtils;

import com.calbevel.flower.photoeditor.photoframes.PhotoEditorActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Listener for click action of stickers a photo tab.
 */
public class StickerClickListener implements View.OnClickListener {

    public final StickerAdapter adapter;
    public final int position;

    public StickerClickListener(StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // The index is set before the background work starts, so it changes even when no sticker
        // ends up being added.
        ImageUtils.selectedStickerIndex = position;

        // The download runs off the UI thread; the toast and the sticker are posted back to it.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap=null;

                try {
                    final String url = adapter.stickers.get(position).url;
                    // permitAll lifts every StrictMode restriction for this worker thread only,
                    // before the network access below.
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(policy);

                    // A malformed address is reported by the outer catch
                    new URL(url);

                    // The download is tried even when a stored image exists. An IOException here
                    // only leaves bitmap null.
                    try {
                        URL stickerUrl = new URL(url);
                        HttpURLConnection connection = (HttpURLConnection) stickerUrl.openConnection();
                        connection.setDoInput(true);
                        connection.connect();
                        InputStream is = connection.getInputStream();
                        bitmap = BitmapFactory.decodeStream(is);
                        is.close();
                        connection.disconnect();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Log.e("Stickers_Adapter : ", " "+adapter.stickers.get(position).image);

                    // With a non-empty stored image, its decoded bitmap is used whatever the
                    // download returned. With an empty one and a failed download, bitmap stays
                    // null: a toast appears if the network is off, and the method returns with
                    // nothing added.
                    if(!adapter.stickers.get(position).image.equals("")){
                        bitmap = ImageUtils.decodeBase64Bitmap(adapter.stickers.get(position).image);
                    }else{
                        if(!ImageUtils.isNetworkAvailable(adapter.context)){
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(adapter.context,"Please On your Internet Connection...",Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                        // Only the URL-only path checks for null; a decoded stored image is passed
                        // on as it is.
                        if(bitmap==null)return;

                    }
                    final Bitmap sticker = bitmap;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // addSticker and the rebind are posted to the main thread because they
                            // touch views.
                            PhotoEditorActivity.addSticker(sticker);
                            adapter.mObservable.notifyChanged();
                        }
                    });

                }catch (IOException e){Log.e("LLLL_ERROR", e.getMessage());}
            }
        }).start();

    }
}

/*
 * Downloads pending frame and sticker images, encodes each as a Base64 PNG and stores it, which
 * marks the row done. On the first run, tracked by a Count entry in shared preferences, it fetches
 * up to four stickers and four frames first. Every run then fetches all rows still flagged '0',
 * frames before stickers. Each image is fetched synchronously on the background thread through
 * URL.getContent. Without a network, it posts an error toast to the main thread instead.
 */
package app.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.widget.Toast;

import app.photo.listeners.item.ImageItem;
import app.storage.ImageDatabase;
import app.storage.ImageUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ImageDownloadTask extends AsyncTask<String, Void, String> {
   public ImageDatabase db;
   public List<ImageItem> frames;
   public List<ImageItem> stickers;
   public Context context;
   @Override
   public String doInBackground(String... params) {
if ( ImageUtils. isNetworkAvailable(context)) {
  db =new ImageDatabase(context);
  stickers=new ArrayList<ImageItem>();
  frames=new ArrayList<ImageItem>();
  // Count is empty until the first batch finishes and is then set to done, so the first-batch
  // block runs only while that entry is unset.
  SharedPreferences pref = context.getSharedPreferences("Photo_PREF", Context.MODE_PRIVATE);
   String count= pref.getString("Count","");
   if (count.equals("")) {

       stickers = db.getStickerItems();
       frames = db.getFrameItems();
       Log.i("LLLLL", "BACK SIZE FRAME " + frames.size());
       if(stickers.size()!=0){
           // The loop stops at four or at the list size: 2 pending stickers give 2 fetches, 9 give
           // 4.
           for (int i = 0; i < 4 && i < stickers.size(); i++) {
               String id = stickers.get(i).id;
               Bitmap bmp = null;
               // permitAll lifts the StrictMode checks on this thread, so the network read below
               // does not raise a policy violation.
               StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
               StrictMode.setThreadPolicy(policy);
               try {
                   URL url = new URL(stickers.get(i).url);
                   // decodeStream returns null if the bytes are not an image, and that null is
                   // then encoded like a failed fetch.
                   InputStream in = (InputStream) url.getContent();
                   bmp = BitmapFactory.decodeStream(in);
                   in.close();
               } catch (IOException e) {
                   // After an IOException bmp stays null, so the row gets an empty image but is
                   // still marked '1' and will not come back as pending.
                   Log.e("LLLL_ERROR", e.getMessage());
               }
               // Encoding bitmap in to base 64 strings
               String encoded = ImageUtils.encodeBitmapToBase64(bmp, context);
               db.updateStickerImage(id, encoded);
           }
       }
       if(frames.size()!=0){
           for (int i = 0; i < 4 && i < frames.size(); i++) {
               String id = frames.get(i).id;
               Bitmap bmp = null;
               StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
               StrictMode.setThreadPolicy(policy);
               try {
                   URL url = new URL(frames.get(i).url);
                   InputStream in = (InputStream) url.getContent();
                   bmp = BitmapFactory.decodeStream(in);
                   in.close();
               } catch (IOException e) {
                   Log.e("LLLL_ERROR", e.getMessage());
               }
               // Encoding bitmap in to base 64 strings
            String encoded = ImageUtils.encodeBitmapToBase64(bmp,context);
               db.updateFrameImage(id, encoded);
           }
       }
       SharedPreferences.Editor editor = pref.edit();
       editor.putString("Count", "done");
       // commit writes synchronously, so the flag is stored before the full pass below begins.
       editor.commit(); // commit changes
   }
       // Reading again after the first batch drops the rows just marked '1', so those images are
       // not fetched twice. With 10 pending frames, the batch takes 4 and this read returns the
       // other 6.
       frames.clear();
       frames = db.getFrameItems();
       stickers.clear();
       stickers=db.getStickerItems();

    Log.i("LLLLL", "BACK SIZE FRAME " + frames.size());
    if(frames.size()!=0){
     // No limit here: every frame still pending is fetched, one at a time.
     for (int i = 0; i < frames.size(); i++) {
         String id = frames.get(i).id;
         Bitmap bmp = null;
   StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
         StrictMode.setThreadPolicy(policy);
     try {
         URL url = new URL(frames.get(i).url);
         InputStream in = (InputStream) url.getContent();
         bmp = BitmapFactory.decodeStream(in);
         in.close();
     } catch (IOException e) {
         Log.e("LLLL_ERROR", e.getMessage());

     }
                // Encoding bitmap in to base 64 strings
         String encoded= ImageUtils.encodeBitmapToBase64(bmp,context);
         db.updateFrameImage(id, encoded);

}
    }
                Log.i("LLLLL", "BIKE SIZE STICKER" + stickers.size());
    if(stickers.size()!=0){
        // Stickers are handled after all frames, so a slow frame list delays every sticker.
        for (int i = 0; i < stickers.size(); i++) {
        String id = stickers.get(i).id;
        Bitmap bmp = null;
    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        try {
        URL url = new URL(stickers.get(i).url);
        InputStream in = (InputStream) url.getContent();
        bmp = BitmapFactory.decodeStream(in);
        in.close();
        } catch (IOException e) {
        Log.e("LLLL_ERROR", e.getMessage());

        }
                // Encoding bitmap in to base 64 strings
        String encoded= ImageUtils.encodeBitmapToBase64(bmp,context);
        db.updateStickerImage(id, encoded);

       }
    }

  }
else {
    // A toast needs a looper, so it is shown from the main thread.
    new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override
        public void run() {
            Toast.makeText(context, "Error in downloading resources...", Toast.LENGTH_SHORT).show();
        }
    });
}
       // Always null; onPostExecute does nothing with the result.
       return null;

   }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);

    }

    /**
     * The context is needed for the network check, the database and the preferences; db, frames
     * and stickers are set only in doInBackground.
     */
    public ImageDownloadTask(Context context) {
        this.context=context;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();


    }


}

/*
 * Starts a sync of the frame and sticker catalogue. In the background it opens the image database
 * and, when a network is reported, requests the frame list with FrameJsonCallback as the listener.
 * The task object then acts as shared state for that callback, holding the database and the URL
 * lists it collects. It also provides static helpers that delete rows whose URL is no longer
 * listed. doInBackground returns as soon as the request is queued.
 */
package app.sync;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import app.storage.ImageDatabase;
import app.storage.ImageUtils;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

import java.util.ArrayList;
import java.util.List;

public class FrameSyncTask extends AsyncTask<String, Void, String> {

   public ImageDatabase database;
   /**
    * Filled by FrameJsonCallback; removeStaleFrames checks each stored row against it, so the list
    * must be complete before that call.
    */
   public ArrayList<String> frameUrls;
   public List<String> stickerUrls;
   public Context context;

   public FrameSyncTask(Context c) {
      super();
      context = c;
      frameUrls = new ArrayList();
      stickerUrls = new ArrayList();
   }

   @Override
   public void onPreExecute() {
      super.onPreExecute();
   }

   @Override
   public String doInBackground(String... params) {
      // Created here rather than in the constructor, so database stays null until doInBackground
      // runs, and the callback relies on it being set.
      database = new ImageDatabase(context);
      if ( ImageUtils. isNetworkAvailable(context)) {
         final String FRAMES_URL = "http://assets.example/frames/frame/flower";

         ANRequest.GetRequestBuilder builder = new ANRequest.GetRequestBuilder<>(FRAMES_URL);
         builder.mPriority = Priority.HIGH;
         new ANRequest<>(builder).getAsJSONObject(new FrameJsonCallback(this));
      }

      return null;
   }

   @Override
   public void onPostExecute(String result) {
      super.onPostExecute(result);
   }

   /**
    * Each stored sticker costs one scan of stickerUrls. With stored URLs A and B and a server list
    * of [A], only B's row is deleted.
    */
   public static void removeStaleStickers(FrameSyncTask task) {
      List<ImageDatabase.ImageRow> stickers = task.database.getStickerRows();
      for (int i = 0; i < stickers.size(); i++) {
         if (!task.stickerUrls.contains(stickers.get(i).url)) {
            String id = stickers.get(i).getId();
            // getStickerRows closed the database, so a fresh handle is opened and closed for each
            // delete.
            SQLiteDatabase db = task.database.getWritableDatabase();
            db.delete("Image_STICKER", "id= '" + id + "'", null);
            db.close();
         }
      }
   }

   public static void removeStaleFrames(FrameSyncTask task) {
      List<ImageDatabase.ImageRow> frames = task.database.getFrameRows();
      for (int i = 0; i < frames.size(); i++) {
         if (!task.frameUrls.contains(frames.get(i).url)) {
            String id = frames.get(i).getId();
            SQLiteDatabase db = task.database.getWritableDatabase();
            db.delete("Image_FRAME", "id= '" + id + "'", null);
            db.close();
         }
      }
   }


}

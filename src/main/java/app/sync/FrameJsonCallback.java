/*
 * Handles the server's frame list, then requests the sticker list and handles it, keeping the two
 * local tables in step with both lists. Each URL in a response is added to the task's list, and is
 * inserted as a pending row with flag '0' unless a row already has that URL. After the stickers
 * are stored, rows whose URL the server no longer lists are deleted and an ImageDownloadTask
 * starts fetching the pending images. Stale frames are removed as soon as the sticker request is
 * queued, not after it returns.
 */
package app.sync;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FrameJsonCallback implements JSONObjectRequestListener {

    /**
     * Supplies the database and the URL lists that this callback fills and that the removal
     * helpers read.
     */
    public final FrameSyncTask task;

    public FrameJsonCallback(FrameSyncTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // The frame URLs come under the key flower. A missing key throws JSONException, which
            // skips everything after it, including the sticker request and the download.
            JSONArray array = response.getJSONArray("flower");

            for (int i = 0; i < array.length(); i++) {
                task.frameUrls.add(array.get(i).toString());
                // The name is the last path segment: a URL ending in /a/rose.png gives rose.png. A
                // URL without '/' gives the whole string, because lastIndexOf returns -1 and the
                // substring starts at 0.
                final String name = task.frameUrls.get(task.frameUrls.size() - 1).substring(task.frameUrls.get(task.frameUrls.size() - 1).lastIndexOf('/') + 1);

                // add new frames to DB
                Cursor cursor = task.database.getWritableDatabase()
                        .rawQuery("Select * from Image_FRAME where I_URL = ?", new String[] {array.get(i).toString()});
                // A URL is inserted only when no row already has it, so repeated syncs keep images
                // already downloaded instead of adding duplicate rows.
                int count = cursor.getCount();
                cursor.close();
                boolean exist = count > 0;
                if (!exist){
                    SQLiteDatabase db = task.database.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("I_URL", array.get(i).toString());
                    values.put("I_IMAGE", "");
                    values.put("I_NAME", name);
                    values.put("I_FLAG", "0");
                    // New rows start with an empty image and flag '0', so getFrameItems will hand
                    // them to the download task.
                    db.insert("Image_FRAME", null, values);
                    db.close();
                }
            }

            final String STICKERS_URL = "http://assets.example/frames/Sticker";
            ANRequest.GetRequestBuilder builder = new ANRequest.GetRequestBuilder<>(STICKERS_URL);
            builder.mPriority = Priority.HIGH;
            // The request runs asynchronously, so removeStaleFrames below runs before the sticker
            // response arrives; it needs only frameUrls, which is complete by then.
            new ANRequest<>(builder).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {

                    try {
                        JSONArray array = response.getJSONArray("sticker");

                        for (int i = 0; i < array.length(); i++) {
                            // The URL is recorded before the existence check, so
                            // removeStaleStickers sees every listed URL, including those already
                            // stored.
                            task.stickerUrls.add(array.get(i).toString());

                            Cursor cursor = task.database.getWritableDatabase()
                                    .rawQuery("Select * from Image_STICKER where I_URL = ?", new String[] {array.get(i).toString()});
                            int count = cursor.getCount();
                            cursor.close();
                            boolean exist = count > 0;
                            if (!exist){
                                SQLiteDatabase db = task.database.getWritableDatabase();
                                ContentValues values = new ContentValues();
                                values.put("I_URL", array.get(i).toString());
                                values.put("I_IMAGE", "");
                                values.put("I_FLAG", "0");
                                db.insert("Image_STICKER", null, values);
                                db.close();
                            }

                        }

                        // remove stale stickers
                        FrameSyncTask.removeStaleStickers(task);

                        // The images are downloaded once both lists are in the database.
                        new ImageDownloadTask(task.context).execute();


                    } catch (JSONException e) {
                        // A malformed sticker response skips both the stale-sticker removal and
                        // the download.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError error) {
                    // Without the sticker list, the frames are still downloaded.
                    new ImageDownloadTask(task.context).execute();
                }
            });

            // remove stale frames
            FrameSyncTask.removeStaleFrames(task);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed frame request ends the sync here: no stickers are requested, no rows change and no
     * download starts.
     */
    @Override
    public void onError(ANError error) {
    }
}

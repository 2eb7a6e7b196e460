/*
 * Keeps a local SQLite catalogue of frame and sticker images in two tables, each row holding a
 * source URL, a Base64 image string and a flag where '0' means not yet fetched and '1' means
 * fetched. The sync code inserts rows with flag '0', and the download task reads them back through
 * getFrameItems and getStickerItems. It then fetches each URL and stores the encoded image with
 * updateFrameImage or updateStickerImage, which sets the flag to '1'. getFrameRows and
 * getStickerRows return every row whatever its flag, so rows the server no longer lists can be
 * found and deleted. Every reader closes the database when it finishes, so each caller opens a
 * fresh handle through getWritableDatabase.
 */
package app.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.photo.listeners.item.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImageDatabase extends SQLiteOpenHelper {
   public ImageDatabase(Context context) {
      // Version 1; raising it makes onUpgrade drop and recreate both tables, which discards every
      // stored image.
      super(context, "IMAGE_DB_API",null, 1);
   }

   @Override
   public void onCreate(SQLiteDatabase db) {
      // Column order matters because the readers fetch by position: id, I_URL, I_IMAGE, I_NAME and
      // I_FLAG must stay at indexes 0 to 4.
      db.execSQL("CREATE TABLE Image_FRAME(id INTEGER PRIMARY KEY AUTOINCREMENT, I_URL TEXT, I_IMAGE TEXT, I_NAME TEXT, I_FLAG TEXT); ");
      // Stickers have no I_NAME column, so I_FLAG sits at index 3 here and the sticker readers
      // copy only indexes 0 to 2.
      db.execSQL("CREATE TABLE Image_STICKER(id INTEGER PRIMARY KEY AUTOINCREMENT, I_URL TEXT, I_IMAGE TEXT, I_FLAG TEXT); ");
   }

   @Override
   public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
      sqLiteDatabase.execSQL("DROP TABLE IF EXISTS Image_FRAME");
      sqLiteDatabase.execSQL("DROP TABLE IF EXISTS Image_STICKER");
      // The recreated tables are empty, so every frame and sticker has to be listed and downloaded
      // again by the next sync.
      onCreate(sqLiteDatabase);
   }

   /**
    * Holder for one full row; the readers fill id, url and image, and also name for frames.
    */
   public static class ImageRow {
      public String id;
      public String url;
      public String image;
      public String name;
      public float frame1Weight;
      public float frame3Weight;
      public float frame2Weight;
      public int photoCount;

      public String getId() {
         return id;
      }

   }
   // stores the encoded image and marks the row as downloaded
   public long updateFrameImage(String id, String frameImage) {
      SQLiteDatabase db = this.getWritableDatabase();
      // The id is the text read from column 0 of the same table, so it matches the integer primary
      // key.
      String sql = "UPDATE Image_FRAME SET I_IMAGE = '"+frameImage+"', I_FLAG ='1' WHERE id = " + id;
      db.execSQL(sql);
      // Always returns 1, whatever number of rows the statement changed, so the value tells the
      // caller nothing.
      return 1;
   }
   public long updateStickerImage(String id, String stickerImage) {
      SQLiteDatabase db = this.getWritableDatabase();
      String sql = "UPDATE Image_STICKER SET I_IMAGE = '"+stickerImage+"', I_FLAG ='1' WHERE id = " + id;
      db.execSQL(sql);
      return 1;
   }

   public List<ImageRow> getFrameRows() {
      List<ImageRow> rows = new ArrayList<>();
      // Reads every frame whatever its flag, so that removeStaleFrames can compare each stored URL
      // with the server list.
      SQLiteDatabase db = this.getWritableDatabase();
      Cursor cursor = db.rawQuery("SELECT * FROM " + "Image_FRAME", null);
      // moveToFirst returns false on an empty table, which yields an empty list instead of a read
      // past the end.
      if (cursor.moveToFirst()) {
         do {
            ImageRow row = new ImageRow();
            row.id = cursor.getString(0);
            row.url = cursor.getString(1);
            row.image = cursor.getString(2);
            row.name = cursor.getString(3);
            rows.add(row);
         }
         while (cursor.moveToNext());
      }
      cursor.close();
      db.close();
      return rows;
   }

   public List<ImageRow> getStickerRows() {
      List<ImageRow> rows = new ArrayList<>();
      // Same as getFrameRows for stickers; name is left null because the sticker table has no such
      // column.
      SQLiteDatabase db = this.getWritableDatabase();
      Cursor cursor = db.rawQuery("SELECT * FROM " + "Image_STICKER" , null);
      if (cursor.moveToFirst()) {
         do {
            ImageRow row = new ImageRow();
            row.id = cursor.getString(0);
            row.url = cursor.getString(1);
            row.image = cursor.getString(2);
            rows.add(row);
         }
         while (cursor.moveToNext());
      }
      cursor.close();
      db.close();
      return rows;
   }

   // getting frames whose image has not been downloaded yet
   public List<ImageItem> getFrameItems() {
      List<ImageItem> items = new ArrayList<ImageItem>();
         SQLiteDatabase db = this.getWritableDatabase();
         // Only rows flagged '0' come back, and updateFrameImage sets the flag to '1', so each
         // call returns just the frames still waiting.
         Cursor cursor = db.rawQuery("SELECT * FROM " + "Image_FRAME" + " WHERE I_FLAG ='0'", null);
      if (cursor.moveToFirst()) {
         do {
            ImageItem item = new ImageItem();
            // Only id and url go into the item, because the download task needs nothing else to
            // fetch and store the image.
            item.id = cursor.getString(0);
            item.url = cursor.getString(1);
            cursor.getString(2);
            cursor.getString(3);
            cursor.getString(4);
            items.add(item);

         } while (cursor.moveToNext());
      }
      cursor.close();
      db.close();
      return items;
   }

// getting stickers whose image has not been downloaded yet
   public List<ImageItem> getStickerItems() {
      List<ImageItem> items = new ArrayList<ImageItem>();
      SQLiteDatabase db = this.getWritableDatabase();
      // Stickers follow the same rule: once updateStickerImage has marked a row '1', this query no
      // longer returns it.
      Cursor cursor = db.rawQuery("SELECT * FROM Image_STICKER WHERE I_FLAG ='0'", null);

      if (cursor.moveToFirst()) {
         do {
            ImageItem item = new ImageItem();
            item.id = cursor.getString(0);
            item.url = cursor.getString(1);
            cursor.getString(2);
            cursor.getString(3);
            items.add(item);
         } while (cursor.moveToNext());
      }
      cursor.close();
      db.close();
      return items;
   }



}

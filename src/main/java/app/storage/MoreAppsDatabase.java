/*
 * Creates a second SQLite database, separate from the frame and sticker one, with a table of app
 * entries and a table of frame strings. Only the schema and version are defined here. Upgrading
 * past version 1 drops both tables and recreates them empty.
 */
package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MoreAppsDatabase extends SQLiteOpenHelper {
    public MoreAppsDatabase(Context context) {
        super(context, "IMAGE_DB",null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE TABLE_MORE_APPS(KEY_ID INTEGER PRIMARY KEY AUTOINCREMENT, KEY_NAME TEXT, KEY_PACKAGE_NAME TEXT, KEY_LINK TEXT, KEY_IMAGE TEXT, KEY_LIVE TEXT, I_FLAG TEXT); ");
        db.execSQL("CREATE TABLE Frames(fid INTEGER PRIMARY KEY AUTOINCREMENT, frame TEXT); ");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS TABLE_MORE_APPS");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS Frames");
        onCreate(sqLiteDatabase);
    }
}

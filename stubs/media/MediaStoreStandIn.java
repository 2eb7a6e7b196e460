// Stands in for the device's media store: lists the image files of one folder as the images collection.
package media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Answers queries on content://media/external/images/media with the columns _id, _data and
 * date_added. Rows come in file name order, or newest first for the sort order "date_added DESC".
 * Register it in a Robolectric run with {@code Robolectric.setupContentProvider(MediaStoreStandIn.class, "media")}.
 */
public class MediaStoreStandIn extends ContentProvider {

    /** The folder listed; null means the external storage's Pictures folder. */
    public static File folder;

    private static final String[] COLUMNS = {"_id", "_data", "date_added"};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Selection arguments are ignored, so every image comes back; the platform media store
        // filters by them.
        if (!uri.getPath().startsWith("/external/images/media")) {
            return null;
        }
        Comparator<File> order = Comparator.comparing(File::getName);
        if ("date_added DESC".equalsIgnoreCase(sortOrder)) {
            order = Comparator.comparingLong(File::lastModified).reversed().thenComparing(order);
        } else if (sortOrder != null) {
            throw new UnsupportedOperationException("Only \"date_added DESC\" is supported: " + sortOrder);
        }
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
        List<File> images = listImages();
        images.sort(order);
        // Ids restart at 1 per query and follow the sort, unlike the platform's stable row ids.
        long id = 1;
        for (File file : images) {
            cursor.newRow()
                    .add("_id", id++)
                    .add("_data", file.getAbsolutePath())
                    .add("date_added", file.lastModified() / 1000);
        }
        return cursor;
    }

    private static List<File> listImages() {
        File dir = folder != null ? folder : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] files = dir.listFiles((d, name) -> name.toLowerCase().matches(".*\\.(jpe?g|png)"));
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Inserts nothing and returns null, unlike the platform store.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

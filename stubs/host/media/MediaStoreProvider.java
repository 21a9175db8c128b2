// Stand-in for the device's MediaStore provider (authority "media"), which Robolectric lacks: videos in SQLite.
package host.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MediaStoreProvider extends ContentProvider {
    static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        // Both paths read the one table with no media-type filter, unlike the device's provider,
        // where the video path lists only video rows.
        MATCHER.addURI("media", "external/video/media", 1);
        MATCHER.addURI("media", "external/file", 1);
        MATCHER.addURI("media", "external/video/media/#", 2);
        MATCHER.addURI("media", "external/file/#", 2);
    }

    SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "media.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                        + " bucket_id INTEGER, bucket_display_name TEXT, mime_type TEXT, date_added INTEGER,"
                        + " date_modified INTEGER, datetaken INTEGER, latitude REAL, longitude REAL,"
                        + " _size INTEGER, duration INTEGER, resolution TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    // A ".../#" uri narrows the selection to that row.
    static boolean one(Uri uri) {
        int match = MATCHER.match(uri);
        if (match < 0) throw new IllegalArgumentException("Unknown URI " + uri);
        return match == 2;
    }

    static String where(Uri uri, String selection) {
        return one(uri) ? DatabaseUtils.concatenateWhere(selection, "_id=?") : selection;
    }

    static String[] args(Uri uri, String[] selectionArgs) {
        return one(uri) ? DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()}) : selectionArgs;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query("files", projection, where(uri, selection), args(uri, selectionArgs),
                null, null, sortOrder);
    }

    // Like the media scanner, fills the columns it derives from the file when the caller leaves them out.
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The uri is never matched here, unlike the device's provider, which rejects an unknown
        // uri, so any uri inserts into the one table.
        File file = new File(values.getAsString("_data"));
        String name = file.getName();
        String parent = file.getParent() == null ? "" : file.getParent();
        if (!values.containsKey("_display_name")) values.put("_display_name", name);
        if (!values.containsKey("title")) values.put("title", name.replaceFirst("\\.[^.]*$", ""));
        if (!values.containsKey("bucket_id")) values.put("bucket_id", parent.toLowerCase().hashCode());
        if (!values.containsKey("bucket_display_name")) values.put("bucket_display_name", new File(parent).getName());
        if (!values.containsKey("_size")) values.put("_size", file.length());
        if (!values.containsKey("date_added")) values.put("date_added", System.currentTimeMillis() / 1000);
        if (!values.containsKey("date_modified")) values.put("date_modified", file.lastModified() / 1000);
        long id = helper.getWritableDatabase().insert("files", null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    // Deletes the rows' files too, as the real provider does.
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String where = where(uri, selection);
        String[] args = args(uri, selectionArgs);
        SQLiteDatabase db = helper.getWritableDatabase();
        try (Cursor cursor = db.query("files", new String[]{"_data"}, where, args, null, null, null)) {
            while (cursor.moveToNext()) {
                if (cursor.getString(0) != null) new File(cursor.getString(0)).delete();
            }
        }
        return db.delete("files", where, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update("files", values, where(uri, selection), args(uri, selectionArgs));
    }

    // A video row opened as an image is its thumbnail: like the device's provider, a frame of the row's file, as PNG.
    @Override
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
        // The size the caller passes in opts is ignored and the frame comes back at full
        // resolution, where the device's provider scales it.
        if (one(uri) && mimeTypeFilter.startsWith("image/")) {
            try (Cursor cursor = query(uri, new String[]{"_data"}, null, null, null);
                 MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
                Bitmap frame = null;
                if (cursor.moveToFirst()) {
                    retriever.setDataSource(cursor.getString(0));
                    frame = retriever.getFrameAtTime(0);
                }
                if (frame != null) {
                    File png = File.createTempFile("thumbnail", ".png", getContext().getCacheDir());
                    try (FileOutputStream out = new FileOutputStream(png)) {
                        frame.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    ParcelFileDescriptor fd = ParcelFileDescriptor.open(png, ParcelFileDescriptor.MODE_READ_ONLY);
                    png.delete();
                    return new AssetFileDescriptor(fd, 0, AssetFileDescriptor.UNKNOWN_LENGTH);
                }
            } catch (IOException | RuntimeException e) {
                // No frame: the file is missing or no video.
            }
        }
        return super.openTypedAssetFile(uri, mimeTypeFilter, opts);
    }

    @Override
    public String getType(Uri uri) {
        // This always gives null, where the device's provider gives the row's or the directory's
        // MIME type.
        return null;
    }
}

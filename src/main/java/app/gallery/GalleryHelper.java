package app.gallery;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.database.Cursor;

import java.util.ArrayList;

import app.gallery.model.VideoItem;
import app.gallery.type.MediaType;
import app.gallery.type.StoragePermissionListener;

/**
 * Gallery helpers.
 */
public class GalleryHelper {

    /**
     * The rows of a MediaStore video cursor as VideoItems (columns _id, _data, duration, _size).
     */
    public static ArrayList<VideoItem> videoItems(Cursor cursor, MediaType type) {
        ArrayList<VideoItem> items = new ArrayList<>();
        // Starts from the first row wherever the cursor is; an empty cursor gives an empty list.
        // The cursor is left open.
        for (boolean more = cursor.moveToFirst(); more; more = cursor.moveToNext()) {
            // A missing column throws IllegalArgumentException.
            VideoItem item = new VideoItem(cursor.getInt(cursor.getColumnIndexOrThrow("_id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("_data")), type,
                    cursor.getLong(cursor.getColumnIndexOrThrow("duration")));
            item.size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
            items.add(item);
        }
        return items;
    }

    /**
     * True when storage may be read; otherwise shows a dialog whose button asks for the permission
     * (request 1233) and returns false.
     */
    public static boolean checkStoragePermission(Activity activity) {
        // Activity.checkSelfPermission needs API 23 or later.
        if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Storage access")
                .setMessage("Allow access to storage to show your videos.")
                .setPositiveButton("Allow", new StoragePermissionListener(activity))
                .show();
        // Also false while the dialog is showing; the caller must load again once access is
        // granted.
        return false;
    }
}

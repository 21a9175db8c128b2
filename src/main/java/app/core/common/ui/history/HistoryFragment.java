/*
 * Keeps visited pages in a private SQLite table. BrowserFragment calls addPage after each page
 * finishes, rows() reads the table for the overlay, and a tap hands the URL to the activity's
 * browser. Each call opens and closes its own database handle.
 */
package app.core.common.ui.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.core.common.ui.ListOverlay;
import zenneren.videodownloaderhd.mediaplayerhd.downloader.main_front.DownloaderActivity;

/**
 * Visited pages, newest first (kept in history.db); a tap reopens one on the home tab.
 */
public class HistoryFragment extends ListOverlay {

    public static SQLiteDatabase db(Context context) {
        SQLiteDatabase db = context.openOrCreateDatabase("history.db", Context.MODE_PRIVATE, null);
        // Runs on every open, so the first use on a fresh install creates the table.
        db.execSQL("CREATE TABLE IF NOT EXISTS history (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, title TEXT)");
        return db;
    }

    // A revisited page moves to the top.
    public static void addPage(Context context, String url, String title) {
        SQLiteDatabase db = db(context);
        // Deleting first keeps one row per URL; the reinsert gets a higher _id, so the _id DESC
        // order lists it first.
        db.delete("history", "url = ?", new String[]{url});
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("title", title);
        db.insert("history", null, values);
        db.close();
    }

    @Override
    public List<String[]> rows() {
        List<String[]> rows = new ArrayList<>();
        SQLiteDatabase db = db(getActivity());
        try (Cursor cursor = db.query("history", new String[]{"title", "url"}, null, null, null, null, "_id DESC")) {
            while (cursor.moveToNext()) {
                // The title shows as the first line; the URL is both the second line and the value
                // open uses.
                rows.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(1)});
            }
        }
        db.close();
        return rows;
    }

    @Override
    public void open(String[] row) {
        DownloaderActivity activity = (DownloaderActivity) getActivity();
        activity.browserFragment.loadUrl(row[2]);
    }
}

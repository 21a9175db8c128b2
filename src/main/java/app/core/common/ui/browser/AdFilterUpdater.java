package app.core.common.ui.browser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import zenneren.videodownloaderhd.mediaplayerhd.R;

/**
 * Downloads the ad-host list (string ad_filters_url, or the "adFiltersUrl" setting) into the
 * blocker and stores today's date; a failure keeps the old filters. Always dismisses the dialog.
 */
public class AdFilterUpdater extends Thread {

    public final AdBlocker adBlocker;
    public final AlertDialog dialog;
    public final Context context;
    public final SharedPreferences prefs;
    public final String today;

    public AdFilterUpdater(AdBlocker adBlocker, AlertDialog dialog, Context context, SharedPreferences prefs, String today) {
        this.adBlocker = adBlocker;
        this.dialog = dialog;
        this.context = context;
        this.prefs = prefs;
        this.today = today;
    }

    @Override
    public void run() {
        try {
            // The saved setting wins over the built-in URL string.
            String url = prefs.getString("adFiltersUrl", context.getString(R.string.ad_filters_url));
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                adBlocker.update(AdBlocker.parse(in));
            } finally {
                connection.disconnect();
            }
            // Reached only when both the download and the save succeeded.
            prefs.edit().putString(context.getString(R.string.adFiltersLastUpdated), today).apply();
        } catch (IOException e) {
            // keep the old filters; the date stays, so the next start tries again
        } finally {
            // Dismiss must run on the main thread; the dialog's dismiss listener refreshes the
            // shown date.
            new Handler(Looper.getMainLooper()).post(dialog::dismiss);
        }
    }
}

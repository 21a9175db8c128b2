/*
 * Displays the stored date of the last ad-filter update and starts a new download on request.
 * update shows a blocking dialog and hands it, the shared preferences and today's date to an
 * AdFilterUpdater thread. When that thread dismisses the dialog, the dismiss listener rereads the
 * date, so a failed update leaves the old text.
 */
package app.core.common.ui.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.core.common.ui.ListOverlay;
import app.core.common.ui.browser.AdFilterUpdater;
import zenneren.videodownloaderhd.mediaplayerhd.R;
import zenneren.videodownloaderhd.mediaplayerhd.downloader.main_front.DownloaderActivity;

/**
 * When the ad filters were last updated, and a button that updates them now.
 */
public class SettingsFragment extends Fragment {

    public TextView lastUpdated;
    public SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.downloader_settings, container, false);
        prefs = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
        lastUpdated = view.findViewById(R.id.tv_filters_updated);
        view.findViewById(R.id.btn_update_filters).setOnClickListener(v -> update());
        showDate();
        // Back removes this screen, replacing the browser's back handler.
        ListOverlay.closeOnBack(this);
        return view;
    }

    public void showDate() {
        lastUpdated.setText("Ad filters last updated: " + prefs.getString(getString(R.string.adFiltersLastUpdated), "never"));
    }

    public void update() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setMessage("Updating. Please wait...");
        // Neither Back nor a touch outside closes the dialog, so its dismissal, and with it the
        // date refresh, comes only from the updater.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(d -> showDate());
        dialog.show();
        // The date is a two-digit day, a two-digit month and a four-digit year, separated by
        // spaces, in the default locale.
        String today = new SimpleDateFormat("dd MM yyyy", Locale.getDefault()).format(new Date());
        new AdFilterUpdater(((DownloaderActivity) getActivity()).browserFragment.adBlocker, dialog, getActivity(), prefs, today).start();
    }
}

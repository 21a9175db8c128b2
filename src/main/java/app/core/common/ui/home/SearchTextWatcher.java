/*
 * Watches the search field's text and toggles the activity's cancel button after each change; the
 * other two callbacks do nothing.
 */
package app.core.common.ui.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import zenneren.videodownloaderhd.mediaplayerhd.downloader.main_front.DownloaderActivity;

/**
 * Shows the search bar's cancel button only while the bar has text.
 */
public class SearchTextWatcher implements TextWatcher {

    public final DownloaderActivity activity;

    public SearchTextWatcher(DownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any length above zero shows the button; clearing the field hides it and frees its space.
        activity.searchCancelButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}

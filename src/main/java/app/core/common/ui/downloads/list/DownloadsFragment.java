/*
 * Lists the app's external Downloads folder, the same folder DownloadManager writes to, through
 * ListOverlay.files. A tap opens FullscreenActivity on that file.
 */
package app.core.common.ui.downloads.list;

import android.content.Intent;
import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

import app.core.common.ui.ListOverlay;
import zenneren.videodownloaderhd.mediaplayerhd.player.FullscreenActivity;

/**
 * The downloaded files; a tap plays one with the folder as the playlist.
 */
public class DownloadsFragment extends ListOverlay {

    @Override
    public List<String[]> rows() {
        return files(getActivity(), getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
    }

    @Override
    public void open(String[] row) {
        ArrayList<String> paths = new ArrayList<>();
        // The playlist holds every listed path, newest first, taken from the rows of the last
        // fill.
        for (String[] r : rows) paths.add(r[2]);
        startActivity(new Intent(getActivity(), FullscreenActivity.class).putExtra("path", row[2]).putStringArrayListExtra("list", paths));
    }
}

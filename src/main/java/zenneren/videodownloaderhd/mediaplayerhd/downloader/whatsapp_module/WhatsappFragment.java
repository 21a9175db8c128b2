/*
 * Lists the files in the status folder on external storage, skipping hidden ones, and opens a
 * tapped one in WhatsappStatusView with its path and extension. Without read permission, rows()
 * registers this fragment as the activity's permissionHelper, requests the permission with code 1
 * and returns an empty list. When a grant reaches onRequestPermissionsResult, fill() runs rows()
 * again and fills the list.
 */
package zenneren.videodownloaderhd.mediaplayerhd.downloader.whatsapp_module;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Process;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.common.ui.ListOverlay;
import zenneren.videodownloaderhd.mediaplayerhd.downloader.main_front.DownloaderActivity;

/**
 * The WhatsApp statuses (WhatsApp/Media/.Statuses); asks for storage permission when missing.
 */
public class WhatsappFragment extends ListOverlay implements ActivityCompat.OnRequestPermissionsResultCallback {

    public static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public List<String[]> rows() {
        List<String[]> rows = new ArrayList<>();
        if (getActivity().checkPermission(PERMISSIONS[0], Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
            ((DownloaderActivity) getActivity()).permissionHelper = this;
            ActivityCompat.requestPermissions(getActivity(), PERMISSIONS, 1);
            return rows;
        }
        // Hidden files such as .nomedia are not statuses.
        for (String[] row : files(getActivity(), new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses"))) {
            if (!row[0].startsWith(".")) rows.add(row);
        }
        return rows;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array means the request was interrupted; then nothing reloads.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fill();
        }
    }

    @Override
    public void open(String[] row) {
        // The format is the extension with its dot, so "clip.mp4" gives ".mp4".
        startActivity(new Intent(getActivity(), WhatsappStatusView.class).putExtra("path", row[2]).putExtra("format", row[0].substring(row[0].lastIndexOf('.'))));
    }
}

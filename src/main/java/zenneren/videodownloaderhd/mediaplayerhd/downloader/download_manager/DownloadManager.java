package zenneren.videodownloaderhd.mediaplayerhd.downloader.download_manager;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.webkit.URLUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads each URL it is started with (the intent's data; extras "contentDisposition" and
 * "mimeType" help name the file) into the app's download folder, one at a time.
 */
public class DownloadManager extends Service {

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY means no restart with a null intent.
        String url = intent.getDataString();
        // A name already in the folder is overwritten.
        String name = URLUtil.guessFileName(url, intent.getStringExtra("contentDisposition"), intent.getStringExtra("mimeType"));
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        // Single thread: downloads run one after another in start order.
        executor.execute(() -> {
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end; 0 comes only for an empty buffer, and this buffer
                // never is.
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            } catch (IOException e) {
                // A failed download leaves no partial file behind.
                file.delete();
            }
            // Stops only after the latest start's download.
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Queued downloads still run; shutdown refuses only new tasks.
        executor.shutdown();
        super.onDestroy();
    }
}

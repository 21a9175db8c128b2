/*
 * Application subclass that exposes itself through a static instance and holds shared state for
 * other classes: an intent targeting DownloadManager and a slot for a DownloaderActivity back
 * listener.
 */
package zenneren.videodownloaderhd.mediaplayerhd;

import android.app.Application;
import android.content.Intent;

import zenneren.videodownloaderhd.mediaplayerhd.downloader.download_manager.DownloadManager;
import zenneren.videodownloaderhd.mediaplayerhd.downloader.main_front.DownloaderActivity;

public class Ns_App extends Application
{
    public static Ns_App instance = null;
    public Intent downloadIntent = null;
    public DownloaderActivity.OnBackListener onBackListener = null;
    @Override
    public void onCreate()
    {
        super.onCreate();
        // Set in onCreate, so instance is null until the application has been created.
        instance = this;
        downloadIntent = new Intent(getApplicationContext(), DownloadManager.class);
    }
}

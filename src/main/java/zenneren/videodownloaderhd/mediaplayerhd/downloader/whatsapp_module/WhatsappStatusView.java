/*
 * Plays the file named by the "path" extra with media controls, but only when the "format" extra
 * equals ".mp4"; for any other value the layout shows with no playback.
 */
package zenneren.videodownloaderhd.mediaplayerhd.downloader.whatsapp_module;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import zenneren.videodownloaderhd.mediaplayerhd.R;

public class WhatsappStatusView extends Activity {

    public String filePath;
    public VideoView videoView;
    public String format;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.whatsapp_video_view);
        this.videoView = findViewById(R.id.vv_video);
        this.format = getIntent().getStringExtra("format");
        this.filePath = getIntent().getStringExtra("path");
        // A missing "format" extra makes this equals call throw a NullPointerException.
        if (this.format.equals(".mp4")) {
            this.videoView.setVideoPath(this.filePath);
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(this.videoView);
            this.videoView.setMediaController(mediaController);
            this.videoView.start();
        }
    }
}

/*
 * BetVideoPlayer calls onPreparing from setSource, onStarted from resume and onPaused from pause.
 * It calls onError for setup and playback failures, and onToggleControls with the new visibility
 * after each tap on the video.
 */
package videoplayer.widget.player.callback;

import zenneren.videodownloaderhd.mediaplayerhd.player.BetVideoPlayer;

/**
 * The events BetVideoPlayer reports.
 */
public interface PlayerCallback {
    void onStarted(BetVideoPlayer player);

    void onPaused(BetVideoPlayer player);

    void onPreparing(BetVideoPlayer player);

    void onPrepared(BetVideoPlayer player);

    void onBuffering(int percent);

    void onError(BetVideoPlayer player, Exception e);

    void onCompletion(BetVideoPlayer player);

    void onToggleControls(BetVideoPlayer player, boolean visible);
}

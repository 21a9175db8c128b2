/*
 * Declares listener methods for a player's lifecycle: preparation, buffering percent, errors,
 * completion, pause, play-state changes, stop and release. Most of them receive the BetVideoPlayer
 * concerned.
 */
package app;

import zenneren.videodownloaderhd.mediaplayerhd.player.BetVideoPlayer;

public interface PlayerCallback {
    void onPrepared(BetVideoPlayer player);

    void onBufferProgress(int percent);

    void onError(BetVideoPlayer player, Exception e);

    void onCompletion(BetVideoPlayer player);

    void onPause(BetVideoPlayer player);

    void onPlayStateChanged(BetVideoPlayer player, boolean playing);

    void onStop(BetVideoPlayer player);

    void onRelease(BetVideoPlayer player);
}

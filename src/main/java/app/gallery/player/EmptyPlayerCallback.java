/*
 * No-op PlayerCallback that accepts and ignores every one of the eight player events. It can stand
 * in wherever a callback is required, or be extended to override only the events that matter.
 */
package app.gallery.player;

import app.PlayerCallback;

import zenneren.videodownloaderhd.mediaplayerhd.player.BetVideoPlayer;

@SuppressWarnings("EmptyMethod")
public class EmptyPlayerCallback implements PlayerCallback {
    @Override public void onPrepared(BetVideoPlayer player) {}

    @Override public void onBufferProgress(int percent) {}

    @Override public void onError(BetVideoPlayer player, Exception e) {}

    @Override public void onCompletion(BetVideoPlayer player) {}

    @Override public void onPause(BetVideoPlayer player) {}

    @Override public void onPlayStateChanged(BetVideoPlayer player, boolean playing) {}

    @Override public void onStop(BetVideoPlayer player) {}

    @Override public void onRelease(BetVideoPlayer player) {}
}

/*
 * Plays a single video through one MediaPlayer drawn on a TextureView, with a toolbar, seek bar,
 * time labels and play button from its inflated layout. setSource starts asynchronous preparation;
 * onPrepared records the duration, fits the picture, notifies the callback and, with auto play on,
 * calls resume. resume and the private stopped helper form the pair that switches the button
 * label, the screen-on flag and the half-second ticker on and off. Loading a second video needs
 * reset first, and detaching the view releases the player for good.
 */
package zenneren.videodownloaderhd.mediaplayerhd.player;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import videoplayer.widget.player.callback.PlayerCallback;
import zenneren.videodownloaderhd.mediaplayerhd.R;

/**
 * Plays one video at a time with android.media.MediaPlayer on a TextureView, under a toolbar and
 * above the playback controls; a tap on the video shows or hides them.
 */
public class BetVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnBufferingUpdateListener, SeekBar.OnSeekBarChangeListener {
    public View controlsFrame;
    public View toolbarFrame;
    /**
     * When true, window is kept on (FLAG_KEEP_SCREEN_ON) while a video plays.
     */
    public boolean windowEnabled;
    /**
     * Must be set before playback whenever windowEnabled is true; resume and stopped use it
     * without a check.
     */
    public Window window;

    /**
     * Created with the view and released in onDetachedFromWindow.
     */
    private final MediaPlayer player = new MediaPlayer();
    private final TextureView textureView;
    private final Toolbar toolbar;
    private final Button playButton;
    private final SeekBar seekBar;
    private final TextView positionText;
    private final TextView durationText;
    private final ProgressBar bottomProgressBar;
    private PlayerCallback callback;
    /**
     * prepared is set in onPrepared and cleared by reset; until it is set, pause and resume do
     * nothing and getCurrentPosition returns 0.
     */
    private boolean prepared, autoPlay, hideControlsOnPlay, locked;

    // Moves the seek bar and the position along every half second while playing.
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            int position = player.getCurrentPosition();
            seekBar.setProgress(position);
            bottomProgressBar.setProgress(position);
            positionText.setText(format(position));
            // Reposts itself; only stopped and detaching remove it, and resume returns early while
            // playing, so one ticker runs at a time.
            postDelayed(this, 500);
        }
    };

    public BetVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.player_bet_video_player, this);
        controlsFrame = findViewById(R.id.controlsFrame);
        toolbarFrame = findViewById(R.id.toolbarFrame);
        toolbar = findViewById(R.id.toolbar);
        playButton = findViewById(R.id.playPause);
        seekBar = findViewById(R.id.seekBar);
        positionText = findViewById(R.id.position);
        durationText = findViewById(R.id.duration);
        bottomProgressBar = findViewById(R.id.bottomProgressBar);
        textureView = findViewById(R.id.textureView);
        textureView.setSurfaceTextureListener(this);
        textureView.setOnClickListener(v -> toggleControls());
        playButton.setOnClickListener(v -> {
            if (player.isPlaying()) pause(); else resume();
        });
        seekBar.setOnSeekBarChangeListener(this);
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnBufferingUpdateListener(this);
    }

    /**
     * Loads the video and prepares it in the background; with auto play on it starts once prepared.
     * The player must be idle (new or reset).
     */
    public void setSource(Uri source) {
        try {
            // Throws if the player is not idle; that and any other setup failure goes to onError
            // and no preparation starts.
            player.setDataSource(getContext(), source);
            if (callback != null) callback.onPreparing(this);
            player.prepareAsync();
        } catch (Exception e) {
            if (callback != null) callback.onError(this, e);
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setBottomProgressBarVisibility(boolean visible) {
        bottomProgressBar.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setHideControlsOnPlay(boolean hide) {
        hideControlsOnPlay = hide;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    /**
     * Stops and unloads the video, so that setSource can load another.
     */
    public void reset() {
        // Stopping first removes the ticker, so it no longer reads the player once the player is
        // reset.
        stopped();
        player.reset();
        prepared = false;
        seekBar.setMax(0);
        positionText.setText(format(0));
        durationText.setText(format(0));
    }

    public void pause() {
        // A no-op before preparation or while already paused, so no extra onPaused is sent.
        if (!prepared || !player.isPlaying()) return;
        player.pause();
        stopped();
        if (callback != null) callback.onPaused(this);
    }

    /**
     * Starts or continues playback once the video is prepared.
     */
    public void resume() {
        if (!prepared || player.isPlaying()) return;
        player.start();
        if (windowEnabled) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        playButton.setText("Pause");
        post(ticker);
        if (callback != null) callback.onStarted(this);
        // Hides the toolbar as well as the controls.
        if (hideControlsOnPlay) showControls(false);
    }

    public int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    /**
     * While locked, a tap on the video shows or hides only the toolbar frame, never the controls.
     */
    public void lockControls() {
        locked = true;
        // The toolbar frame keeps its state; only the controls are hidden.
        controlsFrame.setVisibility(INVISIBLE);
    }

    public void unlockControls() {
        // Nothing becomes visible here; the controls reappear only when a later showControls(true)
        // runs, such as a tap that shows the toolbar.
        locked = false;
    }

    private void toggleControls() {
        // The toolbar frame decides the direction because it changes in both modes, while the
        // controls frame stays hidden when locked.
        boolean show = toolbarFrame.getVisibility() != VISIBLE;
        if (locked) {
            toolbarFrame.setVisibility(show ? VISIBLE : INVISIBLE);
        } else {
            showControls(show);
        }
        if (callback != null) callback.onToggleControls(this, show);
    }

    private void showControls(boolean show) {
        // Locking wins: even a show request leaves the controls invisible.
        controlsFrame.setVisibility(show && !locked ? VISIBLE : INVISIBLE);
        toolbarFrame.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    // Playback has stopped (paused, ended, failed or reset).
    private void stopped() {
        if (windowEnabled) window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        playButton.setText("Play");
        removeCallbacks(ticker);
    }

    private static String format(int millis) {
        // Minutes are not wrapped into hours: 3,725,000 ms gives 62 minutes and 3725 % 60 = 5
        // seconds, shown as "62:05".
        return String.format("%02d:%02d", millis / 60000, millis / 1000 % 60);
    }

    // Scales the video into the view, keeping its aspect ratio.
    private void fitVideo() {
        int videoWidth = player.getVideoWidth(), videoHeight = player.getVideoHeight();
        int width = textureView.getWidth(), height = textureView.getHeight();
        // Zero sizes mean the view is not laid out or the video size is unknown; the old transform
        // then stays.
        if (videoWidth == 0 || videoHeight == 0 || width == 0 || height == 0) return;
        float scale = Math.min((float) width / videoWidth, (float) height / videoHeight);
        Matrix matrix = new Matrix();
        // The view stretches the texture to its full size, so the matrix shrinks one axis. A
        // 1920x1080 video in a 1080x1920 view gives scale 0.5625, an x factor of 1.0 and a y
        // factor of 1080*0.5625/1920 ≈ 0.316, which makes a picture 607.5 pixels high, centred
        // vertically.
        matrix.setScale(videoWidth * scale / width, videoHeight * scale / height, width / 2f, height / 2f);
        textureView.setTransform(matrix);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        // The duration is in milliseconds, the same unit the ticker writes, so bar progress maps
        // straight to positions.
        seekBar.setMax(mp.getDuration());
        bottomProgressBar.setMax(mp.getDuration());
        durationText.setText(format(mp.getDuration()));
        fitVideo();
        if (callback != null) callback.onPrepared(this);
        // Runs after the callback, so onPrepared reaches it before onStarted.
        if (autoPlay) resume();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The seek bar keeps the last ticked position.
        stopped();
        if (callback != null) callback.onCompletion(this);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        stopped();
        if (callback != null) callback.onError(this, new Exception("MediaPlayer error " + what + " (" + extra + ")"));
        // Handled: no completion event follows.
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // The percent from MediaPlayer is passed on as it is.
        if (callback != null) callback.onBuffering(percent);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Only user drags seek; the ticker's own setProgress calls arrive with fromUser false and
        // would otherwise seek back.
        if (fromUser) player.seekTo(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        player.setSurface(new Surface(texture));
        // A surface can arrive before or after preparation; if it arrives after, the picture is
        // fitted here.
        if (prepared) fitVideo();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        if (prepared) fitVideo();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // Returning true lets the TextureView release the texture, so the player is detached from
        // it first.
        player.setSurface(null);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(ticker);
        // A released MediaPlayer cannot be used again, so this view cannot play after it is
        // detached.
        player.release();
    }
}

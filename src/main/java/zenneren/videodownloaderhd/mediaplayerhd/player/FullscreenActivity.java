/*
 * Plays a local video file full screen in a BetVideoPlayer view and lets the user step through a
 * list of paths passed in the launching intent. onCreate reads the path and optional list, saves
 * the playing path under the "recent" preference, and wires the player's previous, next, lock,
 * show and rotate buttons. Each track change, whether from a button or from completion, repeats
 * the same steps: save "recent", reset the player, set the new source and retitle the toolbar. The
 * shared fields currentIndex, playlist and controlsLocked tie these listeners together, while
 * system bar hiding runs through delayed posts on one Handler.
 */
package zenneren.videodownloaderhd.mediaplayerhd.player;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import videoplayer.widget.player.callback.PlayerCallback;

import java.io.File;
import java.util.ArrayList;

import zenneren.videodownloaderhd.mediaplayerhd.R;

public class FullscreenActivity extends AppCompatActivity implements SurfaceHolder.Callback {
   /**
    * True while the lock button's state is active; the rotate button checks it to choose between
    * unlocking and rotating.
    */
   public boolean controlsLocked = false;
   /**
    * Position of the playing entry in playlist; starts at the index of the launch path, or 0 if no
    * entry equals it, and is changed only after a bounds check.
    */
   public int currentIndex = 0;
   /**
    * Raw list from the "list" extra, or an empty list; entries are turned into paths with
    * toString().
    */
   public ArrayList playlist;
   public BetVideoPlayer videoPlayer;
   /**
    * Counts ignored onCompletion events; see the completion callback below.
    */
   public int completionCount = 0;
   /**
    * Created on the main thread with the activity, so posted runnables run on the UI thread where
    * view calls are allowed.
    */
   public final Handler handler = new Handler();
   public final Runnable hideSystemUiRunnable = new Runnable() {
      @Override
      @SuppressLint({"InlinedApi"})
      public void run() {
         // Immersive fullscreen: hide navigation and status bars
         FullscreenActivity.this.videoPlayer.setSystemUiVisibility(4871);
      }
   };
   /**
    * hideSystemUi removes any pending posting of this runnable, so a queued show cannot undo a
    * hide.
    */
   public final Runnable showActionBarRunnable = new Runnable() {
      @Override
      public void run() {
         ActionBar actionBar = FullscreenActivity.this.getActionBar();
         if (actionBar != null) {
            actionBar.show();
         }

      }
   };
   public ImageButton showButton;
   public String currentFileName;
   public ImageButton lockButton;
   public ImageButton nextButton;
   public ImageButton prevButton;
   public ImageButton rotateButton;
   /**
    * Starts true to match the landscape orientation requested near the end of onCreate; the rotate
    * button flips it with each change.
    */
   public boolean isLandscape = true;
   public Toolbar fullscreenToolbar;
   public Toolbar mainToolbar;
   /**
    * Posted from onPostCreate; reaches hideSystemUi through the static helper.
    */
   public final Runnable hideRunnable = new Runnable() {
      @Override
      public void run() {
         FullscreenActivity.hideSystemUiFor(FullscreenActivity.this);
      }
   };

   @Override
   @SuppressLint({"SourceLockedOrientationActivity"})
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_fullscreen);
      // The launching intent must carry extras with a non-null "path" string, otherwise getString
      // or the substring below throws NullPointerException.
      Bundle extras = this.getIntent().getExtras();
      String path = extras.getString("path");
      this.videoPlayer = findViewById(R.id.bvp);
      // commit writes synchronously, so the "recent" entry is stored before playback setup
      // continues.
      Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
      editor.putString("recent", path);
      editor.commit();
      if (extras.getParcelableArrayList("list") != null) {
         this.playlist = extras.getParcelableArrayList("list");
      } else {
         this.playlist = new ArrayList();
      }

      // Example: "/sdcard/Movies/a.mp4" has its last slash at 14, plus 1 gives 15, so the title is
      // "a.mp4"; a path with no slash gives -1 + 1 = 0 and keeps the whole string.
      this.currentFileName = path.substring(path.lastIndexOf("/") + 1);
      this.videoPlayer.setSource(Uri.fromFile(new File(path)));
      this.videoPlayer.getToolbar().setTitle(this.currentFileName);
      this.videoPlayer.setBottomProgressBarVisibility(false);

      int i;
      // The loop does not stop at a match, so with duplicate entries the last match wins; with no
      // match currentIndex stays 0.
      for(i = 0; i < this.playlist.size(); ++i) {
         if (this.playlist.get(i).equals(path)) {
            this.currentIndex = i;
         }
      }

      this.nextButton = this.videoPlayer.controlsFrame.findViewById(R.id.imageButton3);
      this.nextButton.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View view) {
           // The guard keeps the index in range: with 3 entries at index 2, 2 < 2 fails and the
           // click does nothing; an empty list gives 0 < -1, also a no-op.
           if (currentIndex < playlist.size() - 1) {
			   ++currentIndex;
			   String nextPath = playlist.get(currentIndex).toString();
			   Editor nextEditor = PreferenceManager.getDefaultSharedPreferences(FullscreenActivity.this).edit();
			   nextEditor.putString("recent", nextPath);
			   nextEditor.commit();
			   // Same sequence as the previous button and onCompletion: save "recent", reset, load
			   // the file, retitle.
			   FullscreenActivity.this.videoPlayer.reset();
			   FullscreenActivity.this.videoPlayer.setSource(Uri.fromFile(new File(nextPath)));
			   FullscreenActivity.this.videoPlayer.getToolbar().setTitle(playlist.get(currentIndex).toString().substring(playlist.get(FullscreenActivity.this.currentIndex).toString().lastIndexOf("/") + 1));
			   
		   }
         }
      });
      this.lockButton = this.videoPlayer.controlsFrame.findViewById(R.id.imageButton4);
      this.showButton = this.videoPlayer.toolbarFrame.findViewById(R.id.imageButton5);
      // Undoes the lock: shows the main toolbar, hides the locked one, brings the rotate button
      // back and fades the control frame from alpha 0 to 1 before calling unlockControls.
      this.showButton.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View view) {
            FullscreenActivity.this.mainToolbar.setVisibility(View.VISIBLE);
            FullscreenActivity.this.fullscreenToolbar.setVisibility(View.INVISIBLE);
            FullscreenActivity.this.controlsLocked = false;
            FullscreenActivity.this.rotateButton.setVisibility(View.VISIBLE);
            FullscreenActivity.this.showButton.setVisibility(View.INVISIBLE);
            // Cancelling any running animation first keeps an earlier fade from overriding the new
            // alpha and visibility.
            FullscreenActivity.this.videoPlayer.controlsFrame.animate().cancel();
            FullscreenActivity.this.videoPlayer.controlsFrame.setAlpha(0.0F);
            FullscreenActivity.this.videoPlayer.controlsFrame.setVisibility(View.VISIBLE);
            // Resetting translationY to 0 and clearing the listener drop any offset or end action
            // left by other animations on this view.
            ViewPropertyAnimator animator = FullscreenActivity.this.videoPlayer.controlsFrame.animate().alpha(1.0F).translationY(0.0F).setListener(null).setInterpolator(new DecelerateInterpolator());
            animator.start();
            FullscreenActivity.this.videoPlayer.unlockControls();
         }
      });
      // Reverse of the show button: swaps the toolbars, sets controlsLocked, hides the rotate
      // button and fades in the toolbar frame, which holds the show button, then calls
      // lockControls.
      this.lockButton.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View view) {
            FullscreenActivity.this.mainToolbar.setVisibility(View.INVISIBLE);
            FullscreenActivity.this.fullscreenToolbar.setVisibility(View.VISIBLE);
            FullscreenActivity.this.controlsLocked = true;
            FullscreenActivity.this.showButton.setVisibility(View.VISIBLE);
            FullscreenActivity.this.rotateButton.setVisibility(View.INVISIBLE);
            BetVideoPlayer player = FullscreenActivity.this.videoPlayer;
            player.toolbarFrame.animate().cancel();
            player.toolbarFrame.setAlpha(0.0F);
            player.toolbarFrame.setVisibility(View.VISIBLE);
            ViewPropertyAnimator animator = player.toolbarFrame.animate().alpha(1.0F).setListener(null).setInterpolator(new DecelerateInterpolator());
            animator.start();
            FullscreenActivity.this.videoPlayer.lockControls();
         }
      });
      this.prevButton = this.videoPlayer.controlsFrame.findViewById(R.id.imageButton2);
      this.prevButton.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View view) {
		   // Stops at index 0, so pressing previous on the first entry does nothing.
		   if (currentIndex > 0) {
			   --currentIndex;
			   String prevPath = FullscreenActivity.this.playlist.get(currentIndex).toString();
			   Editor prevEditor = PreferenceManager.getDefaultSharedPreferences(FullscreenActivity.this).edit();
			   prevEditor.putString("recent", prevPath);
			   prevEditor.commit();
			   FullscreenActivity.this.videoPlayer.reset();
			   FullscreenActivity.this.videoPlayer.setSource(Uri.fromFile(new File(prevPath)));
			   FullscreenActivity.this.videoPlayer.getToolbar().setTitle(FullscreenActivity.this.playlist.get(FullscreenActivity.this.currentIndex).toString().substring(FullscreenActivity.this.playlist.get(FullscreenActivity.this.currentIndex).toString().lastIndexOf("/") + 1));
		   }
         }
      });
      // Assigned after the show listener that refers to it; this works because listeners read the
      // field only when clicked, after onCreate has finished.
      this.rotateButton = this.videoPlayer.toolbarFrame.findViewById(R.id.fgh);
      this.rotateButton.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View view) {
            // When locked, a press unlocks with the same steps as the show button and resets the
            // icon instead of rotating.
            if (FullscreenActivity.this.controlsLocked) {
               FullscreenActivity.this.mainToolbar.setVisibility(View.VISIBLE);
               FullscreenActivity.this.fullscreenToolbar.setVisibility(View.INVISIBLE);
               FullscreenActivity.this.controlsLocked = false;
               FullscreenActivity.this.rotateButton.setImageResource(android.R.drawable.ic_menu_always_landscape_portrait);
               FullscreenActivity.this.videoPlayer.controlsFrame.animate().cancel();
               FullscreenActivity.this.videoPlayer.controlsFrame.setAlpha(0.0F);
               FullscreenActivity.this.videoPlayer.controlsFrame.setVisibility(View.VISIBLE);
               ViewPropertyAnimator animator = FullscreenActivity.this.videoPlayer.controlsFrame.animate().alpha(1.0F).translationY(0.0F).setListener(null).setInterpolator(new DecelerateInterpolator());
               animator.start();
               FullscreenActivity.this.videoPlayer.unlockControls();
            } else if (FullscreenActivity.this.isLandscape) {
               // Otherwise each press toggles between portrait and landscape requests, keeping
               // isLandscape in step.
               FullscreenActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
               FullscreenActivity.this.isLandscape = false;
            } else {
               FullscreenActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
               FullscreenActivity.this.isLandscape = true;
            }

         }
      });
      this.videoPlayer.setHideControlsOnPlay(true);
      this.videoPlayer.setAutoPlay(true);
      BetVideoPlayer player = this.videoPlayer;
      Window window = this.getWindow();
      player.windowEnabled = true;
      player.window = window;
      // Only onCompletion changes what plays; the other callbacks log or do nothing.
      this.videoPlayer.setCallback(new PlayerCallback() {
         @Override
         public void onStarted(BetVideoPlayer startedPlayer) {
            Log.i("yes", "Started");
         }

         @Override
         public void onBuffering(int percent) {
         }

         @Override
         public void onError(BetVideoPlayer failedPlayer, Exception e) {
            StringBuilder message = new StringBuilder();
            message.append("Error ");
            // If getMessage returns null, StringBuilder appends the text "null".
            message.append(e.getMessage());
            Log.i("playererror", message.toString());
         }

         @Override
         public void onCompletion(BetVideoPlayer completedPlayer) {
			  // The first completion event is ignored
			  if (completionCount <1){
				// completionCount goes from 0 to 1 on the first event and then stays at 1, so
				// every later completion advances the list.
				completionCount+=1;
			  }
			  else{
			  
			   
            // At the last entry, or with an empty list, playback ends by finishing the activity
            // through onBackPressed.
            if (FullscreenActivity.this.currentIndex < playlist.size() - 1) {
               ++FullscreenActivity.this.currentIndex;
               String nextPath = FullscreenActivity.this.playlist.get(FullscreenActivity.this.currentIndex).toString();
               Editor nextEditor = PreferenceManager.getDefaultSharedPreferences(FullscreenActivity.this).edit();
               nextEditor.putString("recent", nextPath);
               nextEditor.commit();
               FullscreenActivity.this.videoPlayer.reset();
               FullscreenActivity.this.videoPlayer.setSource(Uri.fromFile(new File(nextPath)));
               // Unlike the buttons, the title is cut from nextPath directly; the result is the
               // same string.
               FullscreenActivity.this.videoPlayer.getToolbar().setTitle(nextPath.substring(nextPath.lastIndexOf("/") + 1));
            } else {
               FullscreenActivity.this.onBackPressed();
            }
         }}

         @Override
         public void onPaused(BetVideoPlayer pausedPlayer) {
         }

         @Override
         public void onToggleControls(BetVideoPlayer togglingPlayer, boolean visible) {
         }

         @Override
         public void onPreparing(BetVideoPlayer preparingPlayer) {
         }

         @Override
         public void onPrepared(BetVideoPlayer preparedPlayer) {
         }
      });
      // Requested landscape matches isLandscape's initial value of true.
      this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      // These toolbars must be found in toolbarFrame; the lock, show and rotate listeners
      // dereference them when clicked.
      this.fullscreenToolbar = this.videoPlayer.toolbarFrame.findViewById(R.id.toolbar1);
      this.mainToolbar = this.videoPlayer.toolbarFrame.findViewById(R.id.toolbar);
      this.videoPlayer.getToolbar().setNavigationIcon(R.drawable.abc_ic_ab_back_material);
      this.videoPlayer.getToolbar().setNavigationOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View view) {
            FullscreenActivity.this.onBackPressed();
         }
      });
      // Starts unlocked, with only the main toolbar visible.
      this.fullscreenToolbar.setVisibility(View.INVISIBLE);
      ImageButton buttonPopup = this.mainToolbar.findViewById(R.id.ghj);
      buttonPopup.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View v) {
            FullscreenActivity.this.showPopup(v);
            // Re-applies the fullscreen flags 300 ms after the popup opens.
            FullscreenActivity.this.handler.postDelayed(FullscreenActivity.this.hideSystemUiRunnable, 300L);
         }
      });
   }

   @Override
   public void onPostCreate(Bundle savedInstanceState) {
      super.onPostCreate(savedInstanceState);
      // Removing before posting leaves at most one pending copy of hideRunnable.
      this.handler.removeCallbacks(this.hideRunnable);
      this.handler.postDelayed(this.hideRunnable, 100L);

   }

   public void showPopup(View v) {
      PopupMenu popup = new PopupMenu(this, v);
      // Inflates R.menu.setso into the popup's own menu through its context and menu fields rather
      // than through getMenuInflater.
      MenuInflater inflater = new SupportMenuInflater(popup.mContext);
      inflater.inflate(R.menu.setso, popup.mMenu);
    popup.mMenuItemClickListener =  new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only menu_main_setting is handled and returns true; any other item returns false
                // so it is not consumed.
                switch (item.getItemId()) {
                    case R.id.menu_main_setting:
                        // Asks for any openable file through a chooser with request code 0; if no
                        // app can handle it, a toast is shown instead.
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);

                        try {
                            startActivityForResult(
                                    Intent.createChooser(intent, "Select a File to Upload"), 0);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(FullscreenActivity.this, "Please install a File Manager.", Toast.LENGTH_SHORT).show();
                        }

                        return true;
                }
                return false;
            }
        };
       // tryShow returns false when the popup cannot be shown, and that case becomes an
       // IllegalStateException.
       if (popup.mPopup.tryShow()) {
            return;
        }
        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
 }

   /**
    * Static entry point used by hideRunnable.
    */
   public static void hideSystemUiFor(FullscreenActivity activity) {
      activity.hideSystemUi();
   }

   @Override
   public void onBackPressed() {
      // Finishes directly; the completion callback and the toolbar's back arrow also end the
      // activity through this method.
      this.finish();
   }

   @Override
   public void onPause() {
      // Pauses the player before the activity loses focus; onResume resumes it and hides the bars
      // again.
      this.videoPlayer.pause();
      super.onPause();
   }

   @Override
   public void onResume() {
      super.onResume();
      this.videoPlayer.resume();
      this.hideSystemUi();
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      // Stores the playback position under "starttime" in the saved state.
      outState.putInt("starttime", this.videoPlayer.getCurrentPosition());
      super.onSaveInstanceState(outState);
   }

   /**
    * The SurfaceHolder callbacks do nothing here.
    */
   @Override
   public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
   }

   @Override
   public void surfaceCreated(SurfaceHolder holder) {
   }

   @Override
   public void surfaceDestroyed(SurfaceHolder holder) {
   }

   /**
    * Hides the action bar if present, applies the 1536 flags to the player view, cancels any
    * queued showActionBarRunnable, then schedules hideSystemUiRunnable 300 ms later for the second
    * set of flags.
    */
   public final void hideSystemUi() {
      ActionBar actionBar = this.getActionBar();
      if (actionBar != null) {
         actionBar.hide();
      }

      this.videoPlayer.setSystemUiVisibility(1536);
      this.handler.removeCallbacks(this.showActionBarRunnable);
      this.handler.postDelayed(this.hideSystemUiRunnable, 300L);
   }
}

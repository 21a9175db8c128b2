/*
 * Gives the player's screens a common base. Back opens a two-button dialog whose Rate and Exit
 * actions are supplied as listeners. Subclasses can swap those listeners by calling showExitDialog
 * with their own. openMarket opens the app's store page.
 */
package zenneren.videodownloaderhd.mediaplayerhd.player.FrontViews.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.ui.gallery.MenuActionListener;
import app.ui.gallery.MenuExitListener;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the player's screens: Back asks whether to rate the app or leave the screen.
 */
public class MenuActivity extends AppCompatActivity {

    /**
     * Static so listeners holding any MenuActivity can call it. The page is addressed by the
     * running package name.
     */
    public static void openMarket(MenuActivity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No app store found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog(new MenuActionListener(this), new MenuExitListener(this));
    }

    /**
     * Only builds and shows the dialog; what Rate and Exit do depends entirely on the listeners
     * passed. Either listener may be null, in which case that button just closes the dialog.
     */
    public void showExitDialog(DialogInterface.OnClickListener rate, DialogInterface.OnClickListener exit) {
        new AlertDialog.Builder(this)
                .setTitle("Exit")
                .setMessage("Enjoying the player? Please rate it.")
                .setPositiveButton("Rate", rate)
                .setNegativeButton("Exit", exit)
                .show();
    }
}

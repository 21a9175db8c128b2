/*
 * Dialog button handler that finishes the MenuActivity it was built with, whichever button was
 * pressed.
 */
package app.ui.gallery;

import android.content.DialogInterface;

import zenneren.videodownloaderhd.mediaplayerhd.player.FrontViews.activity.MenuActivity;

public class MenuExitListener implements DialogInterface.OnClickListener {
    public final MenuActivity activity;

    public MenuExitListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}

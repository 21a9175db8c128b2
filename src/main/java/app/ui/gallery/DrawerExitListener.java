/*
 * Dialog button handler that finishes the DrawerActivity it was built with, whichever button or
 * item was chosen.
 */
package app.ui.gallery;

import android.content.DialogInterface;

import zenneren.videodownloaderhd.mediaplayerhd.player.FrontViews.activity.DrawerActivity;

public class DrawerExitListener implements DialogInterface.OnClickListener {
    public final DrawerActivity activity;

    public DrawerExitListener(DrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}

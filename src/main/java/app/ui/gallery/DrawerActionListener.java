/*
 * Dialog button handler that, on any button or item, calls DrawerActivity.openMarket with the
 * activity it was built with.
 */
package app.ui.gallery;

import android.content.DialogInterface;

import zenneren.videodownloaderhd.mediaplayerhd.player.FrontViews.activity.DrawerActivity;

public class DrawerActionListener implements DialogInterface.OnClickListener {
    public final DrawerActivity activity;

    public DrawerActionListener(DrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        DrawerActivity.openMarket(activity);
    }
}

/*
 * Dialog button handler that, on any button or item, calls MenuActivity.openMarket with the
 * activity it was built with.
 */
package app.ui.gallery;

import android.content.DialogInterface;

import zenneren.videodownloaderhd.mediaplayerhd.player.FrontViews.activity.MenuActivity;

public class MenuActionListener implements DialogInterface.OnClickListener {
    public final MenuActivity activity;

    public MenuActionListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        MenuActivity.openMarket(activity);
    }
}

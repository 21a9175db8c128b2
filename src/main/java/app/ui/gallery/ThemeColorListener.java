/*
 * Applies the colour picked from a four-item dialog to a DrawerActivity. Index 0 to 3 selects
 * Default, Red, Green or Brown. The choice is saved under "color" through the activity's
 * themeEditor, painted onto its toolbar and, from Lollipop on, onto the status bar. Any other
 * index changes nothing but still closes the dialog.
 */
package app.ui.gallery;

import android.content.DialogInterface;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import zenneren.videodownloaderhd.mediaplayerhd.R;
import zenneren.videodownloaderhd.mediaplayerhd.player.FrontViews.activity.DrawerActivity;

public class ThemeColorListener implements DialogInterface.OnClickListener {
    public final DrawerActivity activity;

    public ThemeColorListener(DrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Each case stores the preference first, then recolours the toolbar and the status bar.
        switch (which) {
            case 0:
                activity.themeEditor.putString("color", "Default");
                // commit writes synchronously, so the stored choice is on disk before the UI
                // changes.
                activity.themeEditor.commit();
                activity.toolbar.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
                // setStatusBarColor exists only from API 21, and the window draws the colour only
                // when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = activity.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                }
                break;
            case 1:
                activity.themeEditor.putString("color", "Red");
                activity.themeEditor.commit();
                activity.toolbar.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimaryRed));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = activity.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(activity.getResources().getColor(R.color.colorPrimaryDarkRed));
                }
                break;
            case 2:
                activity.themeEditor.putString("color", "Green");
                activity.themeEditor.commit();
                activity.toolbar.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimaryGreen));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = activity.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(activity.getResources().getColor(R.color.colorPrimaryDarkGreen));
                }
                break;
            case 3:
                activity.themeEditor.putString("color", "Brown");
                activity.themeEditor.commit();
                activity.toolbar.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary3));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = activity.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(activity.getResources().getColor(R.color.colorPrimaryDark3));
                }
                break;
        }
        // Dismisses the activity's own dialog field rather than the dialog argument, so the
        // activity must keep the showing dialog there.
        activity.dialog.dismiss();
    }
}

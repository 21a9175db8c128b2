/*
 * Handles the view-mode dialog in DrawerActivity: item 0 stores "grid" and item 1 stores "list"
 * under "viewby" through sortEditor. When GalleryHelper.checkStoragePermission passes, a new
 * MediaPagerAdapter replaces the static DrawerActivity.pagerAdapter. It is then bound to the view
 * pager and tab layout, so the pages are built again and read the new value. The dialog is
 * dismissed in every case.
 */
package app.ui.gallery;

import android.content.DialogInterface;

import app.gallery.GalleryHelper;
import app.gallery.adapter.MediaPagerAdapter;
import zenneren.videodownloaderhd.mediaplayerhd.player.FrontViews.activity.DrawerActivity;

public class ViewModeListener implements DialogInterface.OnClickListener {
    public final DrawerActivity activity;

    public ViewModeListener(DrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                activity.sortEditor.putString("viewby", "grid");
                // commit writes synchronously, so the new value is stored before the pages are
                // rebuilt and read it.
                activity.sortEditor.commit();
                // Without permission the preference is still saved; the pages are just not rebuilt
                // here.
                if (GalleryHelper.checkStoragePermission(activity)) {
                    DrawerActivity.pagerAdapter = new MediaPagerAdapter(activity.getSupportFragmentManager());
                    activity.viewPager.setAdapter(DrawerActivity.pagerAdapter);
                    // Re-links the tabs to the new adapter's pages.
                    activity.tabLayout.setupWithViewPager(activity.viewPager);
                    activity.dialog.dismiss();
                } else {
                    activity.dialog.dismiss();

                }
                break;
            case 1:

                activity.sortEditor.putString("viewby", "list");

                activity.sortEditor.commit();
                if (GalleryHelper.checkStoragePermission(activity)) {
                    DrawerActivity.pagerAdapter = new MediaPagerAdapter(activity.getSupportFragmentManager());
                    activity.viewPager.setAdapter(DrawerActivity.pagerAdapter);
                    activity.tabLayout.setupWithViewPager(activity.viewPager);

                    activity.dialog.dismiss();
                } else {

                    activity.dialog.dismiss();
                }
                break;
            // Any other index only closes the dialog and leaves the preference unchanged.
            default:
                activity.dialog.dismiss();
                break;
        }
    }
}

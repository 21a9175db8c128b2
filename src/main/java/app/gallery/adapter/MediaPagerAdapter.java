/*
 * Feeds a two-page pager: page 0 is a VideoListFragment titled "All Media", and page 1 is an
 * AlbumFragment titled "All Folders".
 */
package app.gallery.adapter;

import app.ui.gallery.AlbumFragment;
import app.ui.gallery.VideoListFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class MediaPagerAdapter extends FragmentPagerAdapter {

    public MediaPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "All Media";
        } else if (position == 1) {
            return "All Folders";
        }
        return "";
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields an AlbumFragment; FragmentPagerAdapter calls this only
        // when that page's fragment is not already in the manager.
        return position == 0 ? new VideoListFragment() : new AlbumFragment();
    }

}

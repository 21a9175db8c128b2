package app.gallery.adapter;

import app.ui.gallery.AlbumFragment;
import app.ui.gallery.VideoListFragment;

import androidx.fragment.app.Fragment;

import b.n.a.j;
import b.n.a.r;

public class MediaPagerAdapter extends r {

    public MediaPagerAdapter(j fm) {
        super(fm);
    }


    /**
     * Titles exist only for positions 0 and 1; any other position gets an empty title.
     */
    @Override
    public CharSequence d(int position) {
        if (position == 0) {
            return "All Media";
        } else if (position == 1) {
            return "All Folders";
        }
        return "";
    }

    /**
     * Fixed at 2, matching the two titles above.
     */
    @Override
    public int c() {
        return 2;
    }

    @Override
    public Fragment l(int position) {
        return position == 0 ? new VideoListFragment() : new AlbumFragment();
    }

}

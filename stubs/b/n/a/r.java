// Stand-in for AndroidX FragmentPagerAdapter (minified name b.n.a.r): the pages the ViewPager stand-in shows.
package b.n.a;

import androidx.fragment.app.Fragment;

public abstract class r {
    public final j a;

    public r(j manager) {
        a = manager;
    }

    /** The number of pages. */
    public abstract int c();

    /** The title of a page. */
    public CharSequence d(int position) {
        return null;
    }

    /** The fragment of a page. */
    public abstract Fragment l(int position);
}

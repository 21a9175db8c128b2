// Stand-in for AndroidX FragmentPagerAdapter: the pages the ViewPager stand-in shows.
package androidx.fragment.app;

public abstract class FragmentPagerAdapter {
    public final FragmentManager mFragmentManager;

    public FragmentPagerAdapter(FragmentManager manager) {
        mFragmentManager = manager;
    }

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** The fragment of a page. */
    public abstract Fragment getItem(int position);
}

// Stand-in for AndroidX ViewPager: shows one page at a time, the adapter's fragments added into it through the platform FragmentManager.
package androidx.viewpager.widget;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManagerImpl;
import androidx.fragment.app.FragmentPagerAdapter;

public class ViewPager extends FrameLayout {
    private FragmentPagerAdapter adapter;
    private Fragment[] pages;
    private int current = -1;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the pages (also ones the manager restored under this pager's tags) and shows the first. */
    public void setAdapter(FragmentPagerAdapter adapter) {
        if (getId() == NO_ID) {
            setId(generateViewId());
        }
        FragmentManager manager = ((FragmentManagerImpl) adapter.mFragmentManager).platformManager;
        FragmentTransaction t = manager.beginTransaction();
        for (int i = 0; pages != null && i < pages.length; i++) {
            if (pages[i] != null) {
                t.remove(pages[i]);
            }
        }
        for (int i = 0; pages == null && i < adapter.getCount(); i++) {
            android.app.Fragment restored = manager.findFragmentByTag(tag(i));
            if (restored != null) {
                t.remove(restored);
            }
        }
        t.commit();
        this.adapter = adapter;
        pages = new Fragment[adapter.getCount()];
        current = -1;
        if (pages.length > 0) {
            setCurrentItem(0);
        }
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    /** Detaches the shown page and adds (first time) or attaches the asked one. */
    public void setCurrentItem(int item) {
        // The real ViewPager clamps an out-of-range index and ignores calls without an adapter;
        // this throws on both.
        if (item == current) {
            return;
        }
        FragmentTransaction t = ((FragmentManagerImpl) adapter.mFragmentManager).platformManager.beginTransaction();
        if (current >= 0) {
            t.detach(pages[current]);
        }
        if (pages[item] == null) {
            pages[item] = adapter.getItem(item);
            t.add(getId(), pages[item], tag(item));
        } else {
            t.attach(pages[item]);
        }
        t.commit();
        current = item;
    }

    public int getCurrentItem() {
        return current;
    }

    private String tag(int position) {
        return "android:switcher:" + getId() + ":" + position;
    }
}

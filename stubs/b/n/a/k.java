// Stand-in for AndroidX FragmentManagerImpl (minified name b.n.a.k): hands on to the platform android.app.FragmentManager.
package b.n.a;

import android.app.FragmentManager;

import androidx.fragment.app.Fragment;

public class k extends j {
    public final FragmentManager a;

    public k(FragmentManager manager) {
        a = manager;
    }

    /** findFragmentByTag, after running pending transactions so a just-committed add is found. */
    @Override
    public Fragment b(String tag) {
        a.executePendingTransactions();
        return (Fragment) a.findFragmentByTag(tag);
    }
}

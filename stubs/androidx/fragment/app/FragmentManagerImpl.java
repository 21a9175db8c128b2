// Stand-in for AndroidX FragmentManagerImpl: hands on to the platform android.app.FragmentManager.
package androidx.fragment.app;

public class FragmentManagerImpl extends FragmentManager {
    public final android.app.FragmentManager platformManager;

    public FragmentManagerImpl(android.app.FragmentManager manager) {
        platformManager = manager;
    }

    /** findFragmentByTag, after running pending transactions so a just-committed add is found. */
    @Override
    public Fragment findFragmentByTag(String tag) {
        // The real findFragmentByTag does not run pending transactions first.
        platformManager.executePendingTransactions();
        return (Fragment) platformManager.findFragmentByTag(tag);
    }
}

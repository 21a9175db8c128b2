// Stand-in for AndroidX BackStackRecord: hands on to a platform android.app.FragmentTransaction.
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction {
    private final android.app.FragmentTransaction t;

    public BackStackRecord(FragmentManagerImpl manager) {
        t = manager.platformManager.beginTransaction();
    }

    @Override
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        // opcmd is ignored and every op is an add, unlike AndroidX.
        t.add(containerViewId, fragment, tag);
    }

    @Override
    public FragmentTransaction remove(Fragment fragment) {
        t.remove(fragment);
        return this;
    }

    @Override
    public int commit() {
        return t.commit();
    }
}

// Stand-in for AndroidX FragmentTransaction.
package androidx.fragment.app;

public abstract class FragmentTransaction {
    public static final int OP_ADD = 1;

    /** opcmd OP_ADD adds (containerViewId 0 adds a fragment without a view). */
    public abstract void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd);

    public abstract FragmentTransaction remove(Fragment fragment);

    public abstract int commit();
}

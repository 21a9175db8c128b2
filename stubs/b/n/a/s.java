// Stand-in for AndroidX FragmentTransaction (minified name b.n.a.s).
package b.n.a;

import androidx.fragment.app.Fragment;

public abstract class s {
    /** op 1 = add (containerViewId 0 adds a fragment without a view). */
    public abstract void d(int containerViewId, Fragment fragment, String tag, int op);

    public abstract s e(Fragment fragment);

    public abstract int c();
}

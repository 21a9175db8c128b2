// Stand-in for AndroidX BackStackRecord (minified name b.n.a.a): hands on to a platform android.app.FragmentTransaction.
package b.n.a;

import android.app.FragmentTransaction;

import androidx.fragment.app.Fragment;

public class a_2 extends s {
    private final FragmentTransaction t;

    public a_2(k manager) {
        t = manager.a.beginTransaction();
    }

    @Override
    public void d(int containerViewId, Fragment fragment, String tag, int op) {
        t.add(containerViewId, fragment, tag);
    }

    @Override
    public s e(Fragment fragment) {
        t.remove(fragment);
        return this;
    }

    @Override
    public int c() {
        return t.commit();
    }
}

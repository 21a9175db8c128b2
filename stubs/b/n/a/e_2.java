// Stand-in for AndroidX FragmentActivity (minified name b.n.a.e): hands on to android.app.Activity and its FragmentManager.
package b.n.a;

import android.app.Activity;

public class e_2 extends Activity {
    /** OnBackPressedDispatcher: no callbacks are registered here, so a() runs the platform's Back. */
    public final BackDispatcher f = new BackDispatcher();
    private k fragments;

    public j m() {
        if (fragments == null) {
            fragments = new k(getFragmentManager());
        }
        return fragments;
    }

    public class BackDispatcher {
        public void a() {
            e_2.super.onBackPressed();
        }
    }
}

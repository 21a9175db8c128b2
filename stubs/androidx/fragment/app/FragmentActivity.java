// Stand-in for AndroidX FragmentActivity: hands on to android.app.Activity and its FragmentManager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher();
    private FragmentManagerImpl fragments;

    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new FragmentManagerImpl(getFragmentManager());
        }
        return fragments;
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    /** No callbacks are registered here, so onBackPressed() runs the platform's Back. */
    public class OnBackPressedDispatcher {
        public void onBackPressed() {
            FragmentActivity.super.onBackPressed();
        }
    }
}

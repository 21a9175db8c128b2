// Stand-in for AndroidX AppCompatActivity: hands on to android.app.Activity; keeps ProcessLifecycleOwner's process state.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Lacks AndroidX's AppCompat delegate, support action bar and theme handling.
 */
public class AppCompatActivity extends FragmentActivity {
    @Override
    protected void onStart() {
        super.onStart();
        ProcessLifecycleOwner.get().update(1, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ProcessLifecycleOwner.get().update(0, 1);
    }

    @Override
    protected void onPause() {
        ProcessLifecycleOwner.get().update(0, -1);
        super.onPause();
    }

    @Override
    protected void onStop() {
        ProcessLifecycleOwner.get().update(-1, 0);
        super.onStop();
    }
}

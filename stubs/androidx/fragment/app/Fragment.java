// Stand-in for AndroidX Fragment: hands on to android.app.Fragment.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
    public final FragmentActivity requireActivity() {
        // Null when detached; AndroidX throws.
        return (FragmentActivity) getActivity();
    }
}

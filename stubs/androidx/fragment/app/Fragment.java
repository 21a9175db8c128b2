// Stand-in for AndroidX Fragment: hands on to android.app.Fragment.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.n.a.e_2;

public class Fragment extends android.app.Fragment {
    /** The arguments, set before B is called. */
    public Bundle g_4;
    /** Set by C (onDestroyView). */
    public boolean E;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        g_4 = getArguments();
        return B(inflater, container, savedInstanceState);
    }

    /** onCreateView; null means a fragment without a view. */
    public View B(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        C();
    }

    /** onDestroyView. */
    public void C() {
        E = true;
    }

    public e_2 g() {
        return (e_2) getActivity();
    }

    public Context l() {
        return getContext();
    }

    public Resources r() {
        return getResources();
    }

    public void Y(Intent intent) {
        startActivity(intent);
    }
}

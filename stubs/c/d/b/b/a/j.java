// Stand-in for Google Mobile Ads InterstitialAd (minified name c.d.b.b.a.j): no ad server, so every load fails.
package c.d.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class j {
    private c_2 listener;

    public j(Context context) {
    }

    public void d(String adUnitId) {
    }

    // No network: reports a network error (3) on the main looper to the listener set by then.
    public void b(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.c(3);
        });
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return false;
    }

    public void f() {
    }
}

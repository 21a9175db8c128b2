// Stand-in for Google Mobile Ads settings manager (minified name c.d.b.b.e.a.pk2): one per process.
package c.d.b.b.e.a;

import android.content.Context;

import c.d.b.b.a.o;
import c.d.b.b.a.w.c_2;

public class pk2 {
    private static pk2 instance;

    public final Object a = new Object();
    public gj2 b_4;
    public boolean c_4;
    public final o e = new o();
    public Runnable f;

    public static synchronized pk2 c() {
        if (instance == null) instance = new pk2();
        return instance;
    }

    public void b(Context context) {
        if (b_4 == null) b_4 = new gj2();
    }

    public String a() {
        return "19.0.0"; // SDK version
    }

    public class a_2 {
        public a_2(c_2 listener, Object unused) {
        }
    }
}

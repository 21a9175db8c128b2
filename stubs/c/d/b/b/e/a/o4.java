// Stand-in for Google Mobile Ads UnifiedNativeAd implementation (minified name c.d.b.b.e.a.o4): holds the assets it is given.
package c.d.b.b.e.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import c.d.b.b.a.q;
import c.d.b.b.a.t.j;

public class o4 extends j {
    public final a_2 a = new a_2();
    public b_2 c_4;
    public String advertiser, body, callToAction, price, store;
    public Double starRating;
    public final q video = new q();

    public String a() { return advertiser; }
    public String b() { return body; }
    public String c() { return callToAction; }
    public String d() { return price; }
    public Double e() { return starRating; }
    public String f() { return store; }
    public q g() { return video; }

    public static class a_2 {
        public String headline;

        public String c() throws RemoteException {
            return headline;
        }
    }

    // The icon image.
    public static class b_2 {
        public Drawable b_4;
    }
}

// Stand-in for Google Mobile Ads NativeAdOptions parcel (minified name c.d.b.b.e.a.e2).
package c.d.b.b.e.a;

import c.d.b.b.a.t.c_2;

public class e2 {
    public e2(c_2 options) {
    }
}

// Stand-in for Google Mobile Ads NativeAdOptions and its Builder (minified names c.d.b.b.a.t.c_2, c_2.a_2).
package c.d.b.b.a.t;

import c.d.b.b.a.r;

public class c_2 {
    public static class a_2 {
        public r e;

        public c_2 a() {
            return new c_2();
        }
    }
}

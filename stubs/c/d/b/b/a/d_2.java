// Stand-in for Google Mobile Ads AdLoader (minified name c.d.b.b.a.d_2): a load delivers nothing.
package c.d.b.b.a;

import android.content.Context;

import c.d.b.b.e.a.oi2;

public class d_2 {
    public d_2(Context context, oi2 loader) {
    }

    public void a(e_2 request) {
    }
}

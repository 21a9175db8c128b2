// Stand-in for Google Mobile Ads AdLoader builder factory (minified name c.d.b.b.e.a.xh2).
package c.d.b.b.e.a;

import android.content.Context;

public class xh2 {
    public xh2(uh2 api, Context context, String adUnitId, ua adapterCreator) {
    }

    public Object b(Context context, boolean remote) {
        return new oi2();
    }
}

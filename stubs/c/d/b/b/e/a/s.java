// Stand-in for Google Mobile Ads flags (minified name c.d.b.b.e.a.s); v2 is "init functionality on".
package c.d.b.b.e.a;

import android.content.Context;

public class s {
    public static final i<Boolean> v2 = new i<>(Boolean.TRUE);

    public static void a(Context context) {
    }
}

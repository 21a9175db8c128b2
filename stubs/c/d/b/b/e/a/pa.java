// Stand-in for Google Mobile Ads shared init holder (minified name c.d.b.b.e.a.pa).
package c.d.b.b.e.a;

import android.content.Context;

public class pa {
    public static pa b_4;

    public void b(Context context, String appId) {
    }
}

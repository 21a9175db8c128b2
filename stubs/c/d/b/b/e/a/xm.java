// Stand-in for Google Mobile Ads main-thread Handler holder (minified name c.d.b.b.e.a.xm).
package c.d.b.b.e.a;

import android.os.Handler;
import android.os.Looper;

public class xm {
    public static final Handler b = new Handler(Looper.getMainLooper());
}

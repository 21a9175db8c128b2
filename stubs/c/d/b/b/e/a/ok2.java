// Stand-in for Google Mobile Ads init task (minified name c.d.b.b.e.a.ok2).
package c.d.b.b.e.a;

import android.content.Context;

public class ok2 {
    public ok2(pk2 manager, Context context) {
    }
}

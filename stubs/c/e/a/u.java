// Stand-in for Picasso (minified name c.e.a.u): the shared image loader the requests go through.
package c.e.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class u {
    public static volatile u p;
    public static final Handler o = new Handler(Looper.getMainLooper());

    // Stand-in for Picasso.RequestTransformer; only the identity one (a) exists, so it changes nothing.
    public static class f_2 {
        public static final f_2 a = new f_2();
    }

    final i dispatcher;

    public u(Context context, i dispatcher, n cache, Object listener, f_2 transformer, List<?> handlers,
             b0 stats, Bitmap.Config config, boolean indicators, boolean logging) {
        this.dispatcher = dispatcher;
    }
}

// Stand-in for Picasso: the shared image loader the requests go through.
package com.squareup.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class Picasso {
    public static volatile Picasso singleton;
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    // Only the identity transformer exists, so it changes nothing.
    public static class RequestTransformer {
        public static final RequestTransformer IDENTITY = new RequestTransformer();
    }

    final Dispatcher dispatcher;

    public Picasso(Context context, Dispatcher dispatcher, LruCache cache, Object listener, RequestTransformer transformer, List<?> handlers,
                   Stats stats, Bitmap.Config config, boolean indicators, boolean logging) {
        // Only the dispatcher is kept; Picasso uses them all.
        this.dispatcher = dispatcher;
    }
}

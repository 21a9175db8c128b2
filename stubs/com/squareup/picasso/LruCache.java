// Stand-in for Picasso's LruCache: the bitmaps already loaded, keyed by uri and size.
package com.squareup.picasso;

import android.content.Context;
import android.graphics.Bitmap;

public class LruCache extends android.util.LruCache<String, Bitmap> {
    public LruCache(Context context) {
        super((int) (Runtime.getRuntime().maxMemory() / 7));
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}

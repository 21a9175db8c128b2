// Stand-in for Picasso's LruCache (minified name c.e.a.n): the bitmaps already loaded, keyed by uri and size.
package c.e.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

public class n extends LruCache<String, Bitmap> {
    public n(Context context) {
        super((int) (Runtime.getRuntime().maxMemory() / 7));
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}

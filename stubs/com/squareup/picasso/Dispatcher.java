// Stand-in for Picasso's Dispatcher: runs loads on the executor, delivers on the main handler.
package com.squareup.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;

public class Dispatcher {
    final PicassoExecutorService executor;
    final Handler handler;
    final OkHttp3Downloader loader;
    final LruCache cache;
    final Stats stats;
    // The key each ImageView waits for (main thread only), so a recycled view never gets an older image.
    final Map<ImageView, String> targets = new WeakHashMap<>();

    public Dispatcher(Context context, PicassoExecutorService executor, Handler handler, OkHttp3Downloader loader, LruCache cache, Stats stats) {
        this.executor = executor;
        this.handler = handler;
        this.loader = loader;
        this.cache = cache;
        this.stats = stats;
    }

    /**
     * Unlike Picasso, a load whose view has since asked for another key is not cancelled: it still
     * runs and fills the cache, and only its delivery is dropped.
     */
    void submit(ImageView view, Uri uri, int w, int h, Callback callback) {
        String key = uri + "\n" + w + "x" + h;
        Bitmap cached = cache.get(key);
        if (cached != null) {
            targets.remove(view);
            view.setImageBitmap(cached);
            if (callback != null) callback.onSuccess();
            return;
        }
        targets.put(view, key);
        executor.execute(() -> {
            Bitmap bitmap = null;
            Exception error = null;
            try {
                bitmap = loader.load(uri, w, h);
                cache.put(key, bitmap);
            } catch (Exception e) {
                error = e;
            }
            Bitmap result = bitmap;
            Exception failure = error;
            handler.post(() -> {
                if (!key.equals(targets.get(view))) return;
                targets.remove(view);
                if (result != null) view.setImageBitmap(result);
                if (callback == null) return;
                if (result != null) callback.onSuccess(); else callback.onError(failure);
            });
        });
    }
}

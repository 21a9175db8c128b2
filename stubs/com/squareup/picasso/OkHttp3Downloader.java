// Stand-in for Picasso's OkHttp3Downloader: here it reads a video's thumbnail through the ContentResolver.
package com.squareup.picasso;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Size;

import java.io.IOException;

public class OkHttp3Downloader {
    final Context context;

    public OkHttp3Downloader(Context context) {
        this.context = context;
    }

    Bitmap load(Uri uri, int w, int h) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return context.getContentResolver().loadThumbnail(uri, new Size(w, h), null);
        }
        // Before Q the requested width and height are ignored, and the size is fixed by MINI_KIND.
        Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(),
                ContentUris.parseId(uri), MediaStore.Video.Thumbnails.MINI_KIND, null);
        if (bitmap == null) throw new IOException("no thumbnail for " + uri);
        return bitmap;
    }
}

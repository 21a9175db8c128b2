// Stand-in for Picasso's RequestCreator: one image request for a Uri into an ImageView.
package com.squareup.picasso;

import android.net.Uri;
import android.widget.ImageView;

public class RequestCreator {
    final Picasso picasso;
    public boolean setPlaceholder = true;
    public int placeholderResId;
    public final Request.Builder data;

    /**
     * The resourceId is ignored, unlike Picasso, which loads that drawable when no uri is given.
     */
    public RequestCreator(Picasso picasso, Uri uri, int resourceId) {
        this.picasso = picasso;
        this.data = new Request.Builder(uri);
    }

    public void into(ImageView view, Callback callback) {
        if (setPlaceholder && placeholderResId != 0) view.setImageResource(placeholderResId);
        picasso.dispatcher.submit(view, data.uri, data.targetWidth, data.targetHeight, callback);
    }
}

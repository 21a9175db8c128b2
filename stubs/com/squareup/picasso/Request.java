// Stand-in for Picasso's Request: its Builder holds the Uri and the size to load it at.
package com.squareup.picasso;

import android.net.Uri;

public class Request {
    public static class Builder {
        final Uri uri;
        int targetWidth, targetHeight;

        Builder(Uri uri) {
            this.uri = uri;
        }

        /**
         * Picasso rejects negative or both-zero sizes; no check here.
         */
        public Builder resize(int targetWidth, int targetHeight) {
            this.targetWidth = targetWidth;
            this.targetHeight = targetHeight;
            return this;
        }
    }
}

// Stand-in for Google Mobile Ads' internal UnifiedNativeAd implementation: holds the assets it is given.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Getters return the public fields as they were set, without querying an ad engine as the SDK
 * does; the headline sits on engine and the icon on Image.
 */
public class UnifiedNativeAdImpl extends UnifiedNativeAd {
    public final NativeAdEngine engine = new NativeAdEngine();
    public Image icon;
    public String advertiser, body, callToAction, price, store;
    public Double starRating;
    public final VideoController video = new VideoController();

    public String getAdvertiser() { return advertiser; }
    public String getBody() { return body; }
    public String getCallToAction() { return callToAction; }
    public String getPrice() { return price; }
    public Double getStarRating() { return starRating; }
    public String getStore() { return store; }
    public VideoController getVideoController() { return video; }

    public static class NativeAdEngine {
        public String headline;

        public String getHeadline() throws RemoteException {
            return headline;
        }
    }

    // The icon image.
    public static class Image {
        public Drawable drawable;
    }
}

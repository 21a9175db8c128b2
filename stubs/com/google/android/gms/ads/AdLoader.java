// Stand-in for Google Mobile Ads AdLoader: a load delivers nothing.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.IAdLoaderBuilder;

public class AdLoader {
    public AdLoader(Context context, IAdLoaderBuilder loader) {
    }

    public void loadAd(AdRequest request) {
    }
}

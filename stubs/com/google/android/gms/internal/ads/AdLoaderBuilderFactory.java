// Stand-in for Google Mobile Ads' internal AdLoader builder factory.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdLoaderBuilderFactory {
    public AdLoaderBuilderFactory(ClientApi api, Context context, String adUnitId, AdapterCreator adapterCreator) {
    }

    public Object create(Context context, boolean remote) {
        return new IAdLoaderBuilder();
    }
}

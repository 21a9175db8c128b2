// Stand-in for Google Mobile Ads' internal IAdLoaderBuilder; build() builds the loader.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class IAdLoaderBuilder {
    public void setUnifiedNativeAdLoadedListener(UnifiedNativeAdListenerWrapper listener) throws RemoteException {
    }

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
    }

    // Nothing loads, so the builder serves as the built loader.
    public IAdLoaderBuilder build() throws RemoteException {
        return this;
    }
}

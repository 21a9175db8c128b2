// Stand-in for Google Mobile Ads' internal AdListener wrapper.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;

public class AdListenerWrapper {
    public AdListenerWrapper(AdListener listener) {
    }
}

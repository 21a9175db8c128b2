// Stand-in for Google Mobile Ads' internal shared init holder.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class MediationInitializer {
    public static MediationInitializer instance;

    public void initialize(Context context, String appId) {
    }
}

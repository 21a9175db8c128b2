// Stand-in for Google Mobile Ads' internal main-thread Handler holder.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    public static final Handler instance = new Handler(Looper.getMainLooper());
}

// Stand-in for Google Mobile Ads' internal init-complete notice; the listener has nothing to call.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InitializationCompleteTask implements Runnable {
    public InitializationCompleteTask(MobileAdsSettingManager manager, OnInitializationCompleteListener listener) {
    }

    public void run() {
    }
}

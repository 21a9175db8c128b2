// Stand-in for Google Mobile Ads' internal init status task.
package com.google.android.gms.internal.ads;

public class InitializationStatusTask implements Runnable {
    public InitializationStatusTask(MobileAdsSettingManager manager) {
    }

    public void run() {
    }
}

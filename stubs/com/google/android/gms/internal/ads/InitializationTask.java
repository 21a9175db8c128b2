// Stand-in for Google Mobile Ads' internal init task.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class InitializationTask {
    public InitializationTask(MobileAdsSettingManager manager, Context context) {
    }
}

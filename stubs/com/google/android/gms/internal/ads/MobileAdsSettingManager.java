// Stand-in for Google Mobile Ads' internal settings manager: one per process.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    public final Object lock = new Object();
    public IMobileAdsSettingManager manager;
    public boolean initialized;
    public final RequestConfiguration requestConfiguration = new RequestConfiguration();
    public Runnable initializationStatusTask;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) instance = new MobileAdsSettingManager();
        return instance;
    }

    /**
     * Only creates a local IMobileAdsSettingManager when none is set, where the SDK binds to a
     * remote service.
     */
    public void connect(Context context) {
        if (manager == null) manager = new IMobileAdsSettingManager();
    }

    public String getVersionString() {
        return "19.0.0"; // SDK version
    }

    public class InitializationListener {
        public InitializationListener(OnInitializationCompleteListener listener, Object unused) {
        }
    }
}

// Stand-in for Google Mobile Ads' internal IMobileAdsSettingManager: nothing to set up.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public class IMobileAdsSettingManager {
    public void setInitializationListener(MobileAdsSettingManager.InitializationListener listener) throws RemoteException {
    }

    public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
    }

    public void initialize() throws RemoteException {
    }

    public void runAfterInitialization(String appId, ObjectWrapper<?> task) throws RemoteException {
    }

    public void setRequestConfiguration(RequestConfigurationParcel configuration) throws RemoteException {
    }
}

// Stand-in for Google Mobile Ads IMobileAdsSettingManager (minified name c.d.b.b.e.a.gj2): nothing to set up.
package c.d.b.b.e.a;

import android.os.RemoteException;

import c.d.b.b.c.b_2;

public class gj2 {
    public void E1(pk2.a_2 listener) throws RemoteException {
    }

    public void O1(ua adapterCreator) throws RemoteException {
    }

    public void initialize() throws RemoteException {
    }

    public void U6(String appId, b_2<?> task) throws RemoteException {
    }

    public void C6(ll2 configuration) throws RemoteException {
    }
}

// Stand-in for Google Mobile Ads IAdLoaderBuilder (minified name c.d.b.b.e.a.oi2); L1 builds the loader.
package c.d.b.b.e.a;

import android.os.RemoteException;

public class oi2 {
    public void Y1(z4 listener) throws RemoteException {
    }

    public void r3(e2 options) throws RemoteException {
    }

    public void W5(bh2 listener) throws RemoteException {
    }

    // Nothing loads, so the builder serves as the built loader.
    public oi2 L1() throws RemoteException {
        return this;
    }
}

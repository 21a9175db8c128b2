// Stand-in for Google Mobile Ads init-complete notice (minified name c.d.b.b.e.a.rk2); the listener has nothing to call.
package c.d.b.b.e.a;

import c.d.b.b.a.w.c_2;

public class rk2 implements Runnable {
    public rk2(pk2 manager, c_2 listener) {
    }

    public void run() {
    }
}

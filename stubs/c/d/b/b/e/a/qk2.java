// Stand-in for Google Mobile Ads init status task (minified name c.d.b.b.e.a.qk2).
package c.d.b.b.e.a;

public class qk2 implements Runnable {
    public qk2(pk2 manager) {
    }

    public void run() {
    }
}

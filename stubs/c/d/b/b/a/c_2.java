// Stand-in for Google Mobile Ads AdListener (minified name c.d.b.b.a.c_2): b closed, c(int) failed, g loaded.
package c.d.b.b.a;

public abstract class c_2 {
    public void b() {
    }

    public void c(int errorCode) {
    }

    public void g() {
    }
}

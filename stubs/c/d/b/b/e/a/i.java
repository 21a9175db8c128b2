// Stand-in for Google Mobile Ads flag (minified name c.d.b.b.e.a.i): a holds the default value.
package c.d.b.b.e.a;

public class i<T> {
    public final T a;

    public i(T a) {
        this.a = a;
    }
}

// Stand-in for Google Play services ObjectWrapper (minified name c.d.b.b.c.b_2).
package c.d.b.b.c;

public class b_2<T> {
    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}

// Stand-in for Picasso's Stats (minified name c.e.a.b0): the app only builds it; nothing here keeps statistics.
package c.e.a;

public class b0 {
    public b0(n cache) {
    }
}

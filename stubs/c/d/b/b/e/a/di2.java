// Stand-in for Google Mobile Ads client registry (minified name c.d.b.b.e.a.di2): f reads flags, b is the client API.
package c.d.b.b.e.a;

public class di2 {
    public static final di2 j = new di2();

    public final a_2 f = new a_2();
    public final uh2 b = new uh2();

    public static class a_2 {
        public <T> T a(i<T> flag) {
            return flag.a;
        }
    }
}

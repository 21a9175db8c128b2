// Stand-in for Google Mobile Ads VideoController (minified name c.d.b.b.a.q): b_4 is the video, null when none.
package c.d.b.b.a;

public class q {
    public final Object a = new Object();
    public Object b_4;

    public void a(a_2 callbacks) {
    }

    public static abstract class a_2 {
        public void a() {
        }
    }
}

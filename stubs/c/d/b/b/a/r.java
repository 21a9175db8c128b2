// Stand-in for Google Mobile Ads VideoOptions and its Builder (minified names c.d.b.b.a.r, r.a_2); a is start muted.
package c.d.b.b.a;

public class r {
    public r(a_2 builder, Object unused) {
    }

    public static class a_2 {
        public boolean a;
    }
}

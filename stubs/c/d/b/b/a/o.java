// Stand-in for Google Mobile Ads RequestConfiguration (minified name c.d.b.b.a.o): -1 means unset.
package c.d.b.b.a;

public class o {
    public int a = -1;
    public int b = -1;
}

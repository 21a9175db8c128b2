// Stand-in for Google Mobile Ads mediation adapter creator (minified name c.d.b.b.e.a.ua).
package c.d.b.b.e.a;

public class ua {
}

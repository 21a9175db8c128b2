// Stand-in for Google Mobile Ads AdListener wrapper (minified name c.d.b.b.e.a.bh2).
package c.d.b.b.e.a;

import c.d.b.b.a.c_2;

public class bh2 {
    public bh2(c_2 listener) {
    }
}

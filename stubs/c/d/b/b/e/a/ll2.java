// Stand-in for Google Mobile Ads RequestConfiguration parcel (minified name c.d.b.b.e.a.ll2).
package c.d.b.b.e.a;

import c.d.b.b.a.o;

public class ll2 {
    public ll2(o configuration) {
    }
}

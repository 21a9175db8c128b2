// Stand-in for Google Mobile Ads native-ad listener wrapper (minified name c.d.b.b.e.a.z4).
package c.d.b.b.e.a;

import c.d.b.b.a.t.j;

public class z4 {
    public z4(j.a_2 listener) {
    }
}

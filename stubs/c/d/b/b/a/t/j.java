// Stand-in for Google Mobile Ads UnifiedNativeAd (minified name c.d.b.b.a.t.j) and its loaded listener a_2.
package c.d.b.b.a.t;

import c.d.b.b.a.q;

public abstract class j {
    public abstract String a(); // advertiser

    public abstract String b(); // body

    public abstract String c(); // call to action

    public abstract String d(); // price

    public abstract Double e(); // star rating

    public abstract String f(); // store

    public abstract q g(); // video controller

    public interface a_2 {
        void t0(j ad);
    }
}

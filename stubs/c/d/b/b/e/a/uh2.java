// Stand-in for Google Mobile Ads client API (minified name c.d.b.b.e.a.uh2).
package c.d.b.b.e.a;

public class uh2 {
}

// Stand-in for Google Mobile Ads OnInitializationCompleteListener (minified name c.d.b.b.a.w.c_2).
package c.d.b.b.a.w;

public interface c_2 {
}

// Stand-in for Picasso's Stats (minified name c.e.a.b0): counts cache hits and misses.
package c.e.a;

import java.util.concurrent.atomic.AtomicInteger;

public class b0 {
    final AtomicInteger hits = new AtomicInteger(), misses = new AtomicInteger();

    public b0(n cache) {
    }
}

// Stand-in for Picasso's Stats: the app only builds it; nothing here keeps statistics.
package com.squareup.picasso;

public class Stats {
    public Stats(LruCache cache) {
    }
}

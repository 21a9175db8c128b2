// Stand-in for Google Mobile Ads' internal flags; initializationEnabled is "init functionality on".
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Flags {
    public static final Flag<Boolean> initializationEnabled = new Flag<>(Boolean.TRUE);

    public static void initialize(Context context) {
    }
}

// Stand-in for Audience Network AudienceNetworkAds: no ad server, nothing to initialize.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}

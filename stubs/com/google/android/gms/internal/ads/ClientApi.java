// Stand-in for Google Mobile Ads' internal client API.
package com.google.android.gms.internal.ads;

public class ClientApi {
}

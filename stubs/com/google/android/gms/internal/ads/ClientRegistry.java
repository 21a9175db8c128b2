// Stand-in for Google Mobile Ads' internal client registry: flags reads flags, clientApi is the client API.
package com.google.android.gms.internal.ads;

public class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();

    public final FlagReader flags = new FlagReader();
    public final ClientApi clientApi = new ClientApi();

    public static class FlagReader {
        public <T> T get(Flag<T> flag) {
            return flag.defaultValue;
        }
    }
}

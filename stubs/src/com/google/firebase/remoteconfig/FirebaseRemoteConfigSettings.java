// Stand-in for Firebase Remote Config (not served by the registry): only the members the app calls.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public final long minimumFetchIntervalInSeconds;

    FirebaseRemoteConfigSettings(Builder builder) { minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds; }

    public static class Builder {
        long minimumFetchIntervalInSeconds = 43200;
        public Builder setMinimumFetchIntervalInSeconds(long seconds) { minimumFetchIntervalInSeconds = seconds; return this; }
        public FirebaseRemoteConfigSettings build() { return new FirebaseRemoteConfigSettings(this); }
    }
}

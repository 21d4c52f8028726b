// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (com.google.firebase:firebase-config),
// which is not served by the Maven registry used here. Only the members the app calls.
package com.google.firebase.remoteconfig;

/**
 * Settings handed to {@link FirebaseRemoteConfig#setConfigSettingsAsync}. The app builds them with
 * no options, so the stand-in keeps the one setting a real client would use: how long fetched
 * values stay fresh (12 hours, the service's default).
 */
public class FirebaseRemoteConfigSettings {
    static final long DEFAULT_MINIMUM_FETCH_INTERVAL_SECONDS = 12L * 60L * 60L;

    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    long getMinimumFetchIntervalInSeconds() {
        return minimumFetchIntervalInSeconds;
    }

    /**
     * This Builder has no setters, so the interval stays at 12 hours; the real Builder offers
     * setMinimumFetchIntervalInSeconds.
     */
    public static class Builder {
        private long minimumFetchIntervalInSeconds = DEFAULT_MINIMUM_FETCH_INTERVAL_SECONDS;

        public Builder() {
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}

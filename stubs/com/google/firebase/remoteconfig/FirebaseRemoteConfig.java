// Stand-in for Firebase Remote Config: no network, nothing is ever fetched, and the project sets no
// in-app defaults, so every key answers the SDK's static defaults ("", 0, false).
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return DEFAULT_VALUE_FOR_STRING;
    }

    public long getLong(String key) {
        return DEFAULT_VALUE_FOR_LONG;
    }

    public boolean getBoolean(String key) {
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }
}

// Stand-in for Firebase Remote Config: no network, nothing is ever fetched, and the project sets no
// in-app defaults, so every key answers the SDK's static defaults ("", 0, false) unless a test sets
// defaults through setDefaults (the SDK's public call).
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, Object> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Replaces the in-app defaults. */
    public void setDefaults(Map<String, Object> newDefaults) {
        defaults.clear();
        defaults.putAll(newDefaults);
    }

    public String getString(String key) {
        Object value = defaults.get(key);
        return value != null ? String.valueOf(value) : DEFAULT_VALUE_FOR_STRING;
    }

    public long getLong(String key) {
        Object value = defaults.get(key);
        // A default that is not a whole number throws NumberFormatException here, while the SDK
        // answers 0.
        return value != null ? Long.parseLong(String.valueOf(value)) : DEFAULT_VALUE_FOR_LONG;
    }

    public boolean getBoolean(String key) {
        Object value = defaults.get(key);
        // Only "true", in any case, gives true here; the SDK also reads "1", "yes" or "on" as
        // true.
        return value != null ? Boolean.parseBoolean(String.valueOf(value)) : DEFAULT_VALUE_FOR_BOOLEAN;
    }
}

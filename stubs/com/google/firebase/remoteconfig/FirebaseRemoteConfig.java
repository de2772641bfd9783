// Stand-in for Firebase Remote Config (firebase-config is not served by any registry): only the members this app calls.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote config with no server: fetch and activate complete at once. They bring what was published with
 * {@link #publish} (the Firebase console's part; nothing unless a run publishes a value), so every other value
 * read is the default the app set (or "" for a key with no default).
 */
public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    private static FirebaseRemoteConfig instance;
    private static final Map<String, String> published = new HashMap<>();
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        if (settings != null) this.settings = settings;
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        final FirebaseRemoteConfigSettings current = settings;
        return () -> current;
    }

    public synchronized void setDefaults(Map<String, Object> defaults) {
        this.defaults.clear();
        if (defaults == null) return;
        for (Map.Entry<String, Object> e : defaults.entrySet()) {
            if (e.getValue() != null) this.defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
    }

    /** Publishes a value on the stand-in's "server" (null withdraws it); the next fetch brings it. */
    public static void publish(String key, String value) {
        synchronized (published) {
            if (value == null) published.remove(key); else published.put(key, value);
        }
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        synchronized (published) {
            synchronized (this) {
                fetched.clear();
                fetched.putAll(published);
            }
        }
        return Tasks.forResult(null);
    }

    /** The values fetched last become the active ones; true when there were any. */
    public synchronized boolean activateFetched() {
        active.clear();
        active.putAll(fetched);
        return !fetched.isEmpty();
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(activateFetched());
    }

    public synchronized String getString(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? DEFAULT_VALUE_FOR_STRING : value;
    }
}

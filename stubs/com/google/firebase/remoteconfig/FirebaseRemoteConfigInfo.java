// Stand-in for Firebase Remote Config (firebase-config is not served by any registry): only the members this app calls.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {
    FirebaseRemoteConfigSettings getConfigSettings();
}

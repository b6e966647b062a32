// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): told when a fetch
// finds changed values (FirebaseRemoteConfig.addOnConfigUpdateListener).
package com.google.firebase.remoteconfig

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)

    fun onError(error: FirebaseRemoteConfigException)
}

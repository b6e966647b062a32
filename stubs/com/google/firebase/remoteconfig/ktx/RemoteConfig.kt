// Stand-in for Firebase Remote Config KTX (com.google.firebase:firebase-config-ktx, not served): the
// `Firebase.remoteConfig` entry point on the served com.google.firebase.ktx.Firebase object.
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

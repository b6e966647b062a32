// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): the error type
// of Remote Config (a bad settings file, or an error handed to ConfigUpdateListener.onError).
package com.google.firebase.remoteconfig

import com.google.firebase.FirebaseException

class FirebaseRemoteConfigException(message: String) : FirebaseException(message)

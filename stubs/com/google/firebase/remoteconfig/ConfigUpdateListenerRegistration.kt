// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): what
// addOnConfigUpdateListener returns; remove() stops the updates.
package com.google.firebase.remoteconfig

fun interface ConfigUpdateListenerRegistration {
    fun remove()
}

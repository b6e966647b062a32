// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): the keys whose
// values changed in a fetch, handed to ConfigUpdateListener.onUpdate.
package com.google.firebase.remoteconfig

class ConfigUpdate(val updatedKeys: Set<String>)

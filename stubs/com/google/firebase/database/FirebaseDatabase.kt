// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served): the entry
// point. Every URL gives the same in-process database (LocalDatabase, a JSON tree loaded from
// -Dfirebase.database.file); nothing connects anywhere. goOffline/goOnline switch the value at
// ".info/connected" (true at start), which is what the app watches.
package com.google.firebase.database

class FirebaseDatabase private constructor(val url: String) {

    fun getReference(): DatabaseReference = DatabaseReference(emptyList())

    fun getReference(path: String): DatabaseReference = getReference().child(path)

    /** Accepted; the data lives in memory for the life of the process either way. */
    fun setPersistenceEnabled(isEnabled: Boolean) = Unit

    fun setPersistenceCacheSizeBytes(cacheSizeInBytes: Long) = Unit

    fun goOffline() = LocalDatabase.setConnected(false)

    fun goOnline() = LocalDatabase.setConnected(true)

    companion object {
        private val instances = mutableMapOf<String, FirebaseDatabase>()

        @JvmStatic
        fun getInstance(url: String): FirebaseDatabase = synchronized(instances) {
            instances.getOrPut(url) { FirebaseDatabase(url) }
        }
    }
}

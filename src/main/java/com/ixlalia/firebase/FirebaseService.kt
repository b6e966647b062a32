package com.ixlalia.firebase

import com.google.firebase.database.DatabaseReference

/**
 * Wraps creation of FirebaseDatabase instance together with keeping track of connection state.
 */
interface FirebaseService {

    /** See: [FirebaseDatabase.getReference] **/
    @Suppress("UNUSED")
    fun getFirebaseDatabaseReference(): DatabaseReference

    /** Reconnects to firebase if the database is offline and returns the current connection state */
    @Suppress("UNUSED")
    fun ensureFirebaseDatabaseConnection(): Boolean
}

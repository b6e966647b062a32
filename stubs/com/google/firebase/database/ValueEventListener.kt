// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served): the
// listener Query.addValueEventListener calls with each new value of a location or query.
package com.google.firebase.database

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)

    fun onCancelled(error: DatabaseError)
}

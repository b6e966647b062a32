// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served): the
// exception for bad paths, bad writes and cancelled listeners.
package com.google.firebase.database

class DatabaseException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)

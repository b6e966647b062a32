// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served): an error
// a listener can be cancelled with; the in-process database itself never cancels a listener.
package com.google.firebase.database

class DatabaseError(val code: Int, val message: String, val details: String = "") {

    fun toException(): DatabaseException = DatabaseException("Firebase Database error: $message")

    override fun toString(): String = "DatabaseError: $message"

    companion object {
        const val PERMISSION_DENIED = -3
        const val UNAVAILABLE = -10
        const val UNKNOWN_ERROR = -999

        @JvmStatic
        fun fromException(e: Throwable): DatabaseError =
            DatabaseError(UNKNOWN_ERROR, e.message ?: e.toString(), e.toString())
    }
}

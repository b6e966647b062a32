// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served): a location
// in the in-process database (LocalDatabase). Reads and listeners come from Query; writes change the
// JSON tree and notify every listener whose value changes. Nothing is sent anywhere.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DatabaseReference internal constructor(path: List<String>) : Query(path) {

    /** The last part of the path, null at the root. */
    val key: String? get() = path.lastOrNull()

    /** The location at [pathString] below this one ("a/b/c" goes down several levels). */
    fun child(pathString: String): DatabaseReference {
        val parts = LocalDatabase.splitPath(pathString)
        parts.forEachIndexed { index, part ->
            val infoRoot = part == LocalDatabase.INFO && path.isEmpty() && index == 0
            if (!infoRoot && part.any { it in INVALID_CHARACTERS }) {
                throw DatabaseException("Invalid Firebase Database path: $pathString. " +
                    "Firebase Database paths must not contain '.', '#', '$', '[', or ']'")
            }
        }
        return DatabaseReference(path + parts)
    }

    /** Replaces the value here: null removes it; maps, lists, primitives and objects (through Gson). */
    fun setValue(value: Any?): Task<Void> {
        LocalDatabase.write(path, value)
        return Tasks.forResult(null)
    }

    /** Writes each entry at this location + its key (a key may be a path), as one change. */
    fun updateChildren(update: Map<String, Any?>): Task<Void> {
        LocalDatabase.update(path, update)
        return Tasks.forResult(null)
    }

    fun removeValue(): Task<Void> = setValue(null)

    private companion object {
        const val INVALID_CHARACTERS = ".#$[]"
    }
}

/*
 * Opens the Realtime Database on one endpoint picked at random from the feature configuration,
 * with disk persistence enabled, and tracks whether the client is connected. The object registers
 * itself as a listener on the connection-state path, and its onDataChange keeps the connected flag
 * current. ensureFirebaseDatabaseConnection reads that flag and forces a reconnect when it is
 * false. Construction order matters: the database is created during property initialization,
 * before init starts listening.
 */
package com.ixlalia.firebase

import com.ixlalia.AppLogger
import com.ixlalia.feature.FeaturesHelper
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FirebaseServiceImpl(
    private val featuresHelper: FeaturesHelper,
    private val coroutineScope: CoroutineScope,
) : FirebaseService, ValueEventListener {
    /**
     * Written only by onDataChange, and it stays false until the first connection event arrives.
     */
    private var connected: Boolean = false

    /**
     * Declared before the init block, so it is built before listenForConnection uses it.
     */
    private val database: FirebaseDatabase = createDatabase()

    init {
        listenForConnection()
    }

    private fun createDatabase(): FirebaseDatabase {
        return FirebaseDatabase
            .getInstance(pickEndpoint(featuresHelper.getFirebaseDatabaseUrls()))
            .apply {
                // Persistence settings must be applied before the instance is used for anything
                // else, otherwise the SDK throws, which is why they run right after getInstance.
                setPersistenceEnabled(true)
                setPersistenceCacheSizeBytes(FirebaseServiceImpl.FIREBASE_DATABASE_CACHE_SIZE)
                configureLogging(this)
            }
    }

    private fun listenForConnection() {
        // Registration happens asynchronously in the given scope, so connected can still be false
        // right after construction.
        coroutineScope.launch {
            database.getReference(FirebaseServiceImpl.FIREBASE_DATABASE_CONNECTED_PATH)
                .addValueEventListener(this@FirebaseServiceImpl)
        }
    }

    private fun reconnect(firebaseDatabase: FirebaseDatabase) {
        // Going offline first drops any existing connection, so goOnline starts a fresh one.
        firebaseDatabase.goOffline()
        firebaseDatabase.goOnline()
    }

    private fun pickEndpoint(endpoints: List<String>): String {
        // random throws NoSuchElementException if the URL list is empty.
        val endpoint = endpoints.random()
        AppLogger.d(FirebaseServiceImpl.TAG, "Using firebase endpoint: $endpoint")
        return endpoint
    }

    private fun configureLogging(database: FirebaseDatabase) {
        runCatching {
            // No log level is configured at the moment
        }.onFailure {
            AppLogger.w(FirebaseServiceImpl.TAG, "Could not set firebase log level: Already initialized", null)
        }
    }

    override fun ensureFirebaseDatabaseConnection(): Boolean {
        if (!connected) {
            reconnect(database)
        }
        // reconnect does not update the flag itself, so this returns the last state seen by
        // onDataChange and can still be false right after a reconnect.
        return connected
    }

    override fun getFirebaseDatabaseReference(): DatabaseReference {
        // No path argument, so this is a reference to the database root.
        return database.getReference()
    }

    override fun onCancelled(error: DatabaseError) {
        AppLogger.e(FirebaseServiceImpl.TAG, "Listener was cancelled at ${FirebaseServiceImpl.FIREBASE_DATABASE_CONNECTED_PATH}")
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        // A null value is treated as disconnected.
        val connected = snapshot.getValue(Boolean::class.java) ?: false
        when {
            connected -> {
                this@FirebaseServiceImpl.connected = true
                AppLogger.i(FirebaseServiceImpl.TAG, "Database went ONLINE (${FirebaseServiceImpl.FIREBASE_DATABASE_CONNECTED_PATH})")
            }
            else -> {
                this@FirebaseServiceImpl.connected = false
                AppLogger.i(FirebaseServiceImpl.TAG, "Database went OFFLINE (${FirebaseServiceImpl.FIREBASE_DATABASE_CONNECTED_PATH})")
            }
        }
    }

    companion object {
        /**
         * 100 * 1000 * 1000 = 100,000,000 bytes, counted in decimal megabytes rather than powers
         * of 1024.
         */
        private const val FIREBASE_DATABASE_CACHE_SIZE = 100 * 1000 * 1000L // 100 MB

        /**
         * A special Firebase location whose value is true while the client is connected to the
         * server.
         */
        private const val FIREBASE_DATABASE_CONNECTED_PATH = ".info/connected"

        private const val TAG = "FirebaseService"
    }
}

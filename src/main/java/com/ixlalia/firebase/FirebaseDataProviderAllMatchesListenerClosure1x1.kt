/*
 * Bridges a Firebase value listener into a coroutine channel. Each data change becomes a
 * match-list Result, and a cancellation becomes a final error that closes the channel.
 */
package com.ixlalia.firebase

import com.ixlalia.Result
import com.ixlalia.model.match.Match
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope

class FirebaseDataProviderAllMatchesListenerClosure1x1 internal constructor(
    private val scope: ProducerScope<Result<List<Match>>>,
    private val provider: FirebaseDataProvider
) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        // The same exception object is both sent as a value and used as the close cause.
        val exception = error.toException()
        scope.trySend(Result.Error(exception))
        scope.close(exception)
    }

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        val result = try {
            // Exceptions thrown while the provider parses the snapshot become an Error value
            // instead of escaping into the Firebase callback.
            Result.Success(provider.obtainMatchList(dataSnapshot))
        } catch (exception: Exception) {
            Result.Error(exception)
        }
        // trySend never suspends, so when the channel is full or closed the result is dropped
        // silently.
        scope.trySend(result)
    }
}

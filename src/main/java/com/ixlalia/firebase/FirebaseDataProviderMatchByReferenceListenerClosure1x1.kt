/*
 * Turns each snapshot at a match reference into a Match Result on the channel. A cancellation
 * sends an error and closes it.
 */
package com.ixlalia.firebase

import com.ixlalia.Result
import com.ixlalia.model.match.Match
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope

class FirebaseDataProviderMatchByReferenceListenerClosure1x1 internal constructor(
    private val scope: ProducerScope<Result<Match>>,
    private val provider: FirebaseDataProvider
) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        // Sent first, then closed, so collectors see the error before the flow ends.
        scope.trySend(Result.Error(error.toException()))
        scope.close(error.toException())
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        val result = try {
            // There is no empty-node check here. A missing reference goes to provider.toMatch as
            // it is, and anything it throws becomes an Error value.
            val match = provider.toMatch(snapshot)
            Result.Success(match)
        } catch (exception: Exception) {
            Result.Error(exception)
        }
        scope.trySend(result)
    }
}

/*
 * Feeds each change of the past match-ups node into a producer channel, using the provider to
 * parse the snapshot; cancellation sends one error and then closes the channel.
 */
package com.ixlalia.firebase

import com.ixlalia.Result
import com.ixlalia.firebase.responsemodel.match.PastMatchUpResponse
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope

internal class FirebaseDataProviderObservePastMatchUpsListenerClosure1x1(
    private val scope: ProducerScope<Result<List<PastMatchUpResponse>>>,
    private val provider: FirebaseDataProvider
) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        // Converted once, so the sent Result.Error and the close cause are the same exception
        // object.
        val exception = error.toException()
        scope.trySend(Result.Error(exception))
        scope.close(exception)
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        val result: Result<List<PastMatchUpResponse>> = try {
            // An absent node counts as having no match-ups, giving an empty success rather than an
            // error.
            if (snapshot.exists()) {
                Result.Success(provider.toPastMatchUps(snapshot))
            } else {
                Result.Success(emptyList())
            }
        } catch(error: Exception) {
            Result.Error(error)
        }
        // trySend does not suspend; if the channel is full or closed, the result is not delivered.
        scope.trySend(result)
    }
}

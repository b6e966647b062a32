/*
 * Delivers one match, looked up by id, to a channel on every snapshot. It separates a missing
 * match from a parsing failure, and ends the stream when Firebase cancels the listener.
 */
package com.ixlalia.firebase

import com.ixlalia.Result
import com.ixlalia.model.match.Match
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope

class FirebaseDataProviderMatchByIdListenerClosure1x1 internal constructor(
    private val scope: ProducerScope<Result<Match>>,
    private val provider: FirebaseDataProvider
) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        val exception = error.toException()
        scope.trySend(Result.Error(exception))
        scope.close(exception)
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        val result = when {
            // A node without a value never reaches toMatch. It is reported as NotFoundException,
            // and the channel stays open so a later snapshot can still deliver the match.
            snapshot.value == null -> Result.Error(FirebaseDataProvider.NotFoundException())
            else -> {
                try {
                    // Failures inside provider.toMatch are caught and sent as an Error value.
                    Result.Success(provider.toMatch(snapshot))
                } catch (exception: Exception) {
                    Result.Error(exception)
                }
            }
        }
        scope.trySend(result)
    }
}

/*
 * Converts each snapshot of a player-ranking node into a list of players and sends it into a
 * coroutine producer channel; a cancelled listener reports the error and then ends the stream.
 */
package com.ixlalia.firebase

import com.ixlalia.Result
import com.ixlalia.model.stats.Contestant
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope

internal class FirebaseDataProviderObserveMatchPlayerRankingListenerClosure1x1(
    private val scope: ProducerScope<Result<List<Contestant.Player>>>
) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        // Sends the error first, so collectors receive it as a value before close ends the
        // channel.
        scope.trySend(Result.Error(error.toException()))
        scope.close(error.toException())
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        val result: Result<List<Contestant.Player>> = try {
            Result.Success(
                snapshot.children.mapNotNull { child ->
                    child.getValue(object : GenericTypeIndicator<Contestant.Player>() {})
                },
            )
        } catch (error: Exception) {
            Result.Error(error)
        }
        scope.trySend(result)
    }
}

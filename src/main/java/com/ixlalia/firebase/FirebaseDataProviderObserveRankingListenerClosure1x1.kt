/*
 * Streams a ranking node into a producer channel, reading each child as a player or a club
 * depending on the ranking type fixed at construction. Read errors become Result.Error items, and
 * cancellation sends an error and then closes the channel.
 */
package com.ixlalia.firebase

import com.ixlalia.Result
import com.ixlalia.model.stats.Contestant
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope

internal class FirebaseDataProviderObserveRankingListenerClosure1x1(
    private val scope: ProducerScope<Result<List<Contestant>>>,
    private val type: RankingType
) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        scope.trySend(Result.Error(error.toException()))
        scope.close(error.toException())
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        val result: Result<List<Contestant>> = try {
            Result.Success(
                snapshot.children.mapNotNull { child ->
                    if (type == RankingType.PLAYER) {
                        child.getValue(object : GenericTypeIndicator<Contestant.Player>() {})
                    } else {
                        child.getValue(object : GenericTypeIndicator<Contestant.Club>() {})
                    }
                },
            )
        } catch (error: Exception) {
            // A single child that cannot be read fails the whole list, not just that entry.
            Result.Error(error)
        }
        scope.trySend(result)
    }
}

/*
 * Turns each snapshot of a player-stats node into a Result for a coroutine producer channel; a
 * null value or a parse failure is delivered as Result.Error rather than thrown.
 */
package com.ixlalia.firebase

import com.ixlalia.Result
import com.ixlalia.model.person.stats.PlayerStats
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope

internal class FirebaseDataProviderObservePlayerStatsListenerClosure1x1(
    private val scope: ProducerScope<Result<PlayerStats>>
) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        // also runs close only after trySend, which keeps the error item ahead of the channel
        // closing.
        scope.trySend(Result.Error(error.toException())).also { scope.close(error.toException()) }
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        val result: Result<PlayerStats> = try {
            // requireNotNull throws IllegalArgumentException when the node is empty, and the catch
            // turns that into Result.Error.
            Result.Success(requireNotNull(snapshot.getValue(object : GenericTypeIndicator<PlayerStats>() {})))
        } catch (error: Exception) {
            Result.Error(error)
        }
        scope.trySend(result)
    }
}

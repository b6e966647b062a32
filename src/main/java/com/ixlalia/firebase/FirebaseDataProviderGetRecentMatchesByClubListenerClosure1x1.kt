/*
 * Converts every snapshot of a club's recent results into a list of pre-match-day results sent on
 * the channel. Listener cancellation sends an error and closes the channel.
 */
package com.ixlalia.firebase

import com.ixlalia.Result
import com.ixlalia.model.stats.PreMatchDayResult
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope

class FirebaseDataProviderGetRecentMatchesByClubListenerClosure1x1 internal constructor(
    private val scope: ProducerScope<Result<List<PreMatchDayResult>>>
) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        scope.trySend(Result.Error(error.toException()))
        scope.close(error.toException())
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        val result = try {
            // Each child is decoded on its own, so the list keeps the snapshot's child order.
            // Children that decode to null are dropped, while one that throws fails the whole
            // update.
            val preMatchDayResults = snapshot.children.mapNotNull {
                it.getValue(object : GenericTypeIndicator<PreMatchDayResult>() {})
            }
            Result.Success(preMatchDayResults)
        } catch (exception: Exception) {
            Result.Error(exception)
        }
        // The result is sent without suspending and may be lost if the channel is already closed.
        scope.trySend(result)
    }
}

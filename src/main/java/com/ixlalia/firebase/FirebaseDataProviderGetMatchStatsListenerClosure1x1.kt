/*
 * Streams live match statistics from a Firebase listener into a channel, one Result per snapshot,
 * and closes the channel when the listener is cancelled.
 */
package com.ixlalia.firebase

import com.ixlalia.Result
import com.ixlalia.model.stats.LiveMatchStats
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope

class FirebaseDataProviderGetMatchStatsListenerClosure1x1 internal constructor(
    private val scope: ProducerScope<Result<LiveMatchStats>>
) : ValueEventListener {

    override fun onCancelled(databaseError: DatabaseError) {
        // The error reaches collectors as a value before close ends the channel with a cause.
        scope.trySend(Result.Error(databaseError.toException()))
        scope.close(databaseError.toException())
    }

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        val result = try {
            // A missing node gets no default value here. requireNotNull throws
            // IllegalArgumentException, and the catch below turns it into an Error.
            val matchStats = requireNotNull(dataSnapshot.getValue(object : GenericTypeIndicator<LiveMatchStats>() {}))
            Result.Success(matchStats)
        } catch (e: Exception) {
            Result.Error(e)
        }
        scope.trySend(result)
    }
}

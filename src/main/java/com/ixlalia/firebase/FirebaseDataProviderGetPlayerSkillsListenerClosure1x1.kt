/*
 * Turns each Firebase snapshot of one player's skills into a Result on the channel, with the list
 * ordered by index.
 */
package com.ixlalia.firebase

import com.ixlalia.Result
import com.ixlalia.model.person.stats.PlayerSkill
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope

class FirebaseDataProviderGetPlayerSkillsListenerClosure1x1 internal constructor(
    private val scope: ProducerScope<Result<List<PlayerSkill>>>
) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        // Cancellation is sent as a value, then the channel is closed with the error as its cause.
        scope.trySend(Result.Error(error.toException()))
        scope.close(error.toException())
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        val result = try {
            // An absent node decodes to null and becomes an empty list, so a player with no data
            // yields Success with no skills.
            val playerStats = snapshot.getValue(object : GenericTypeIndicator<List<PlayerSkill>>() {}) ?: emptyList()
            // sortedBy returns a new ascending list and keeps equal indexes in their arrival
            // order; indexes 3, 1, 2 come out as 1, 2, 3.
            Result.Success(playerStats.sortedBy { it.index })
        } catch (exception: Exception) {
            Result.Error(exception)
        }
        scope.trySend(result)
    }
}

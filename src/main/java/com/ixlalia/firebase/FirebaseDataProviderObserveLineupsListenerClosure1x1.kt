/*
 * Bridges a Firebase value listener into a coroutine producer, so each change of the lineups node
 * becomes a Result pushed into the channel.
 */
package com.ixlalia.firebase

import com.ixlalia.Result
import com.ixlalia.model.lineup.Lineups
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope

internal class FirebaseDataProviderObserveLineupsListenerClosure1x1(
    private val scope: ProducerScope<Result<Lineups>>
) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        // Closes the channel with the error as its cause, so collectors see the failure itself
        // rather than a Result.Error item.
        scope.close(error.toException())
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        // A missing node makes getValue return null, and requireNotNull turns that into an
        // exception that is caught below as Result.Error.
        val result: Result<Lineups> = try {
            Result.Success(
                requireNotNull(
                    snapshot.getValue(object : GenericTypeIndicator<Lineups>() {}),
                ),
            )
        } catch (error: Exception) {
            Result.Error(error)
        }
        scope.trySend(result)
    }
}

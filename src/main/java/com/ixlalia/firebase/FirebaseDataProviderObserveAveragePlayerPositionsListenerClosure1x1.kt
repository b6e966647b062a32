/*
 * Sends average player positions, decoded as a Scope, on the channel for every snapshot. An empty
 * node becomes a default value, and cancellation just closes the channel.
 */
package com.ixlalia.firebase

import com.ixlalia.Result
import com.ixlalia.model.lineup.Scope
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope

class FirebaseDataProviderObserveAveragePlayerPositionsListenerClosure1x1 internal constructor(
    private val scope: ProducerScope<Result<Scope>>
) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        // Unlike the sibling listeners, this sends no Error value. Collectors learn of the
        // cancellation only through the close cause.
        scope.close(error.toException())
    }

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        val result = try {
            // An absent node yields Success holding a Scope built with no arguments. An existing
            // node that still decodes to null fails requireNotNull and becomes an Error.
            if (dataSnapshot.exists()) {
                // This local scope shadows the channel field only inside this block, so the
                // trySend below still uses the field.
                val scope = requireNotNull(dataSnapshot.getValue(object : GenericTypeIndicator<Scope>() {}))
                Result.Success(scope)
            } else {
                Result.Success(Scope())
            }
        } catch (exception: Exception) {
            Result.Error(exception)
        }
        scope.trySend(result)
    }
}

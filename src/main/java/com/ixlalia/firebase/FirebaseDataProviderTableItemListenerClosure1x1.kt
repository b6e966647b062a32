/*
 * Delivers each snapshot of a table node to a producer channel as a Table built by the provider,
 * or as Result.Error if building it throws; cancellation sends an error and then closes the
 * channel.
 */
package com.ixlalia.firebase

import com.ixlalia.Result
import com.ixlalia.model.Table
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope

internal class FirebaseDataProviderTableItemListenerClosure1x1(
    private val scope: ProducerScope<Result<Table>>,
    private val provider: FirebaseDataProvider
) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        val exception = error.toException()
        scope.trySend(Result.Error(exception))
        scope.close(exception)
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        val result: Result<Table> = try {
            // There is no exists() check here, so an absent node is passed to toTable as it is.
            Result.Success(provider.toTable(snapshot))
        } catch (ex: Exception) {
            Result.Error(ex)
        }
        scope.trySend(result)
    }
}

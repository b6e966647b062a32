package com.ixlalia.firebase

import com.ixlalia.Result
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope

internal class FirebaseDataProviderTableItemListenerClosure1x1(
    private val scope: ProducerScope<Result<List<TableItem>>>,
    private val provider: FirebaseDataProvider
) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        val exception = error.toException()
        scope.trySend(Result.Error(exception))
        scope.close(exception)
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        val result: Result<List<TableItem>> = try {
            Result.Success(provider.parseTableItems(snapshot))
        } catch (ex: Exception) {
            Result.Error(ex)
        }
        scope.trySend(result)
    }
}

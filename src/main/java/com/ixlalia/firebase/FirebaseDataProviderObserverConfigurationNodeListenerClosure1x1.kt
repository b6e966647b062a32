/*
 * Maps each snapshot of the configuration node to an AppConfiguration through the provider and
 * pushes it into a producer channel; cancellation sends an error and then closes the stream.
 */
package com.ixlalia.firebase

import com.ixlalia.Result
import com.ixlalia.model.AppConfiguration
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope

internal class FirebaseDataProviderObserverConfigurationNodeListenerClosure1x1(
    private val scope: ProducerScope<Result<AppConfiguration>>,
    private val provider: FirebaseDataProvider
) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        val exception = error.toException()
        scope.trySend(Result.Error(exception))
        scope.close(exception)
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        val result: Result<AppConfiguration> = try {
            // A missing node is not treated as empty: collectors receive a NotFoundException item
            // instead of a default configuration.
            if (snapshot.exists()) {
                Result.Success(provider.toAppConfiguration(snapshot))
            } else {
                Result.Error(
                    FirebaseDataProvider.NotFoundException("Couldn't find a configuration at 'config'"),
                )
            }
        } catch (error: Exception) {
            // Exceptions thrown by toAppConfiguration land here, so a parse failure becomes an
            // item and does not close the channel.
            Result.Error(error)
        }
        scope.trySend(result)
    }
}

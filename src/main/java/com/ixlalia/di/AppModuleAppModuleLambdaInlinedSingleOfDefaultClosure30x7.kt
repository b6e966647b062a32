/*
 * Builds a PlayStoreReviewManager from Persistence and RemoteConfiguration resolved in the Koin
 * scope. Both must be bound or get throws.
 */
package com.ixlalia.di

import com.ixlalia.PlayStoreReviewManager
import com.ixlalia.feature.RemoteConfiguration
import com.ixlalia.persistence.Persistence
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppModuleAppModuleLambdaInlinedSingleOfDefaultClosure30x7 : Function2<Scope, ParametersHolder, PlayStoreReviewManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlayStoreReviewManager {
        val persistence = scope.get<Persistence>()
        // Resolved through the RemoteConfiguration binding that firebaseModule supplies.
        val remoteConfiguration = scope.get<RemoteConfiguration>()

        return PlayStoreReviewManager(persistence, remoteConfiguration)
    }
}

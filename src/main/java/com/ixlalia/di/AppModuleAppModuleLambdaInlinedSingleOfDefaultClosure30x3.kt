/*
 * Builds a FeaturesHelper from the RemoteConfiguration and AuthClient resolved in the Koin scope,
 * passed in that order. The parameters go unused.
 */
package com.ixlalia.di

import com.ixlalia.account.AuthClient
import com.ixlalia.feature.FeaturesHelper
import com.ixlalia.feature.RemoteConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppModuleAppModuleLambdaInlinedSingleOfDefaultClosure30x3 : Function2<Scope, ParametersHolder, FeaturesHelper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FeaturesHelper {
        val remoteConfiguration = scope.get<RemoteConfiguration>()
        // Koin's get throws here if no AuthClient binding exists.
        val authClient = scope.get<AuthClient>()

        return FeaturesHelper(remoteConfiguration, authClient)
    }
}

/*
 * Returns a new GameValuesProvider from its no-argument constructor. The Koin scope and parameters
 * it receives are both ignored.
 */
package com.ixlalia.di

import com.ixlalia.more.games.GameValuesProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppModuleAppModuleLambdaInlinedSingleOfDefaultClosure30x4 : Function2<Scope, ParametersHolder, GameValuesProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GameValuesProvider {
        return GameValuesProvider()
    }
}

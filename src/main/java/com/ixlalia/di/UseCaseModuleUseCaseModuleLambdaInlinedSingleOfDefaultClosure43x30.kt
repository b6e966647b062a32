/*
 * Creates a GetTacticalPlayerPositionsUseCase, resolving its three constructor arguments from the
 * Koin scope by parameter type, left to right; an unregistered type makes scope.get() throw.
 */
package com.ixlalia.di

import com.ixlalia.match.lineup.GetTacticalPlayerPositionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x30 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetTacticalPlayerPositionsUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}

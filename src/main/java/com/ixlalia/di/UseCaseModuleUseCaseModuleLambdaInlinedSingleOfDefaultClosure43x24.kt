/*
 * Creates a GetPlayerStatsUseCase from its single dependency, which scope.get() finds by the
 * constructor parameter type; the params holder goes unused.
 */
package com.ixlalia.di

import com.ixlalia.person.stats.GetPlayerStatsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x24 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetPlayerStatsUseCase(
            scope.get(),
        )
    }
}

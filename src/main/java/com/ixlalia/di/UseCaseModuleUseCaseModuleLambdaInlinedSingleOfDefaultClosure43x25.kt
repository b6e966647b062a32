/*
 * Creates a GetPreMatchStatsUseCase, pulling its two constructor arguments from the scope in
 * order; a missing definition makes scope.get() throw.
 */
package com.ixlalia.di

import com.ixlalia.match.stats.GetPreMatchStatsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x25 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetPreMatchStatsUseCase(scope.get(), scope.get())
    }
}

/*
 * Creates a GetTopContestantsForAllRankingsUseCase from one scope-resolved dependency whose type
 * Kotlin infers from the constructor; the params argument plays no part here.
 */
package com.ixlalia.di

import com.ixlalia.stats.GetTopContestantsForAllRankingsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x31 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetTopContestantsForAllRankingsUseCase(
            scope.get(),
        )
    }
}

/*
 * Builds a GetLiveMatchStatsUseCase from the RealtimeDataProvider resolved in the Koin scope. The
 * GetMatchStatsUseCase factory in turn resolves this use case as one of its three inputs.
 */
package com.ixlalia.di

import com.ixlalia.firebase.RealtimeDataProvider
import com.ixlalia.match.stats.GetLiveMatchStatsUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x15 : Function2<Scope, ParametersHolder, GetLiveMatchStatsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetLiveMatchStatsUseCase {
        val realtimeDataProvider = scope.get<RealtimeDataProvider>()
        return GetLiveMatchStatsUseCase(realtimeDataProvider)
    }
}

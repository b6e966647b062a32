/*
 * Assembles a GetMatchStatsUseCase from the pre-match stats use case, the live stats use case and
 * a FeaturesHelper, all resolved from the Koin scope. The live stats use case has its own factory
 * here, which wraps a RealtimeDataProvider.
 */
package com.ixlalia.di

import com.ixlalia.feature.FeaturesHelper
import com.ixlalia.match.stats.GetLiveMatchStatsUseCase
import com.ixlalia.match.stats.GetMatchStatsUseCase
import com.ixlalia.match.stats.GetPreMatchStatsUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x17 : Function2<Scope, ParametersHolder, GetMatchStatsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetMatchStatsUseCase {
        val getPreMatchStatsUseCase = scope.get<GetPreMatchStatsUseCase>()
        val getLiveMatchStatsUseCase = scope.get<GetLiveMatchStatsUseCase>()
        val featuresHelper = scope.get<FeaturesHelper>()
        // The constructor order is pre-match, live, then the features helper, which matches the
        // order of the lookups above.
        return GetMatchStatsUseCase(getPreMatchStatsUseCase, getLiveMatchStatsUseCase, featuresHelper)
    }
}

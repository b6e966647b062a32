/*
 * Creates a GetAllContestantsForRankingUseCase around the RealtimeDataProvider looked up in the
 * Koin scope. It shares that dependency type with the lineups and live match stats factories.
 */
package com.ixlalia.di

import com.ixlalia.firebase.RealtimeDataProvider
import com.ixlalia.stats.GetAllContestantsForRankingUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x2 : Function2<Scope, ParametersHolder, GetAllContestantsForRankingUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetAllContestantsForRankingUseCase {
        val realtimeDataProvider = scope.get<RealtimeDataProvider>()
        return GetAllContestantsForRankingUseCase(realtimeDataProvider)
    }
}

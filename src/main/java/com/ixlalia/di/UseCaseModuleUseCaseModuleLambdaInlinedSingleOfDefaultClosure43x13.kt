/*
 * Builds a GetLineupCellsUseCase from three other use cases resolved in the Koin scope: the match,
 * the lineups and all players' skills. The GetLineupsUseCase factory shown here wraps a
 * RealtimeDataProvider.
 */
package com.ixlalia.di

import com.ixlalia.match.GetMatchUseCase
import com.ixlalia.match.lineup.GetAllPlayersSkillsUseCase
import com.ixlalia.match.lineup.GetLineupCellsUseCase
import com.ixlalia.match.lineup.GetLineupsUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x13 : Function2<Scope, ParametersHolder, GetLineupCellsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetLineupCellsUseCase {
        // The lookups follow the constructor's parameter order, and a failure in any of them
        // propagates out of invoke.
        val getMatchUseCase = scope.get<GetMatchUseCase>()
        val getLineupsUseCase = scope.get<GetLineupsUseCase>()
        val getAllPlayersSkillsUseCase = scope.get<GetAllPlayersSkillsUseCase>()
        return GetLineupCellsUseCase(getMatchUseCase, getLineupsUseCase, getAllPlayersSkillsUseCase)
    }
}

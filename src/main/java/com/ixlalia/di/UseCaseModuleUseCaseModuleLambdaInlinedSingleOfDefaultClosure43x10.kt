/*
 * Resolves three use cases from the Koin scope and wires them into a new
 * GetFolloweddOrAllGoalClipsUseCase. Its constructor takes them in this order: followed clubs,
 * video clips, then goal clips by clubs.
 */
package com.ixlalia.di

import com.ixlalia.home.GetFollowedClubsUseCase
import com.ixlalia.home.GetFolloweddOrAllGoalClipsUseCase
import com.ixlalia.home.GetGoalClipsByClubsUseCase
import com.ixlalia.home.GetVideoClipsUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x10 : Function2<Scope, ParametersHolder, GetFolloweddOrAllGoalClipsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetFolloweddOrAllGoalClipsUseCase {
        // Lookups run in this order, so a missing definition fails at the first unresolved type
        // and the later lookups are never attempted.
        val getFollowedClubsUseCase = scope.get<GetFollowedClubsUseCase>()
        val getVideoClipsUseCase = scope.get<GetVideoClipsUseCase>()
        val getGoalClipsByClubsUseCase = scope.get<GetGoalClipsByClubsUseCase>()
        return GetFolloweddOrAllGoalClipsUseCase(getFollowedClubsUseCase, getVideoClipsUseCase, getGoalClipsByClubsUseCase)
    }
}

/*
 * Gives Koin a GetGoalClipsByClubsUseCase built around the Repository resolved from the calling
 * scope. The GetFolloweddOrAllGoalClipsUseCase factory resolves this use case as one of its
 * dependencies.
 */
package com.ixlalia.di

import com.ixlalia.home.GetGoalClipsByClubsUseCase
import com.ixlalia.repository.Repository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x12 : Function2<Scope, ParametersHolder, GetGoalClipsByClubsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetGoalClipsByClubsUseCase {
        val repository = scope.get<Repository>()
        return GetGoalClipsByClubsUseCase(repository)
    }
}

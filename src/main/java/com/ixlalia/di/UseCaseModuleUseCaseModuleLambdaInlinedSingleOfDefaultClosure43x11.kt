/*
 * Creates a GetGamesUseCase from three dependencies taken from the Koin scope: the Repository, the
 * DFLTrackingManager and the FeaturesHelper, passed to the constructor in that order.
 */
package com.ixlalia.di

import com.ixlalia.DFLTrackingManager
import com.ixlalia.feature.FeaturesHelper
import com.ixlalia.more.games.GetGamesUseCase
import com.ixlalia.repository.Repository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x11: Function2<Scope, ParametersHolder, GetGamesUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetGamesUseCase {
        // Each get resolves by type with no qualifier, so whatever definition Koin binds to that
        // type is the one used.
        val repository = scope.get<Repository>()
        val dflTrackingManager = scope.get<DFLTrackingManager>()
        val featuresHelper = scope.get<FeaturesHelper>()
        return GetGamesUseCase(repository, dflTrackingManager, featuresHelper)
    }
}

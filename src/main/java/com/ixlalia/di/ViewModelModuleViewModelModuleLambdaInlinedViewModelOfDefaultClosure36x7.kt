/*
 * Supplies Koin with a factory for GamesViewModel that resolves the games use case and the
 * tracking manager from the calling scope by type, so each invocation yields a new view model.
 */
package com.ixlalia.di

import androidx.lifecycle.ViewModel
import com.ixlalia.DFLTrackingManager
import com.ixlalia.more.games.GamesViewModel
import com.ixlalia.more.games.GetGamesUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x7 : Function2<Scope, ParametersHolder, ViewModel> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ViewModel = GamesViewModel(
        scope.get<GetGamesUseCase>(),
        scope.get<DFLTrackingManager>()
    )
}

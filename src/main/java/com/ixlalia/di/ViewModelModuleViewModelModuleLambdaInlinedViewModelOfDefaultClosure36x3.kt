/*
 * Creates a ClubViewModel from three club use cases and a tracking manager, each resolved from the
 * Koin scope with get, so each must be bound.
 */
package com.ixlalia.di

import androidx.lifecycle.ViewModel
import com.ixlalia.club.ClubViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x3 : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = ClubViewModel(
        getClubUseCase = scope.get(),
        isFollowedClubUseCase = scope.get(),
        setFollowedClubUseCase = scope.get(),
        trackingManager = scope.get(),
    )
}

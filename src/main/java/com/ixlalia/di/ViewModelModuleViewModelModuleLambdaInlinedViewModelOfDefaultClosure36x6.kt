/*
 * Supplies Koin with a factory for FollowedClubsSelectionViewModel that resolves all eight
 * arguments from the calling scope by type, in constructor order.
 */
package com.ixlalia.di

import androidx.lifecycle.ViewModel
import com.ixlalia.DFLTrackingManager
import com.ixlalia.onboarding.favoriteclub.GetOktaFavoriteClubIdUseCase
import com.ixlalia.onboarding.favoriteclub.UpdateFavoriteClubUseCase
import com.ixlalia.onboarding.followedclubs.FollowedClubsSelectionViewModel
import com.ixlalia.permissions.PermissionsHelper
import com.ixlalia.persistence.Persistence
import com.ixlalia.repository.Repository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x6 :
    Function2<Scope, ParametersHolder, ViewModel> {

    /**
     * String and Boolean are fetched with no qualifier, so they come from the scope's unqualified
     * definitions of those types. The Okta id use case comes before the update use case here, the
     * reverse of the favorite-club factory.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ViewModel = FollowedClubsSelectionViewModel(
        scope.get<Repository>(),
        scope.get<Persistence>(),
        scope.get<PermissionsHelper>(),
        scope.get<GetOktaFavoriteClubIdUseCase>(),
        scope.get<UpdateFavoriteClubUseCase>(),
        scope.get<DFLTrackingManager>(),
        scope.get<String>(),
        scope.get<Boolean>(),
    )
}

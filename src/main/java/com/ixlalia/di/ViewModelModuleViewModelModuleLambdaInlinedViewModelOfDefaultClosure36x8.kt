/*
 * Supplies Koin with a factory for LiveStreamViewModel that passes it the playout use case, the
 * features helper and the tracking manager, each resolved from the calling scope.
 */
package com.ixlalia.di

import androidx.lifecycle.ViewModel
import com.ixlalia.DFLTrackingManager
import com.ixlalia.feature.FeaturesHelper
import com.ixlalia.videos.livestream.GetLiveStreamPlayoutUseCase
import com.ixlalia.videos.livestream.LiveStreamViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x8 : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * If any of these three types has no definition in the scope, Koin throws when the view model
     * is requested.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel = LiveStreamViewModel(
        scope.get<GetLiveStreamPlayoutUseCase>(),
        scope.get<FeaturesHelper>(),
        scope.get<DFLTrackingManager>()
    )
}

/*
 * Creates a VideoHubViewModel, resolving both positional arguments from the Koin scope by their
 * declared parameter types, failing if either is unbound.
 */
package com.ixlalia.di

import androidx.lifecycle.ViewModel
import com.ixlalia.videos.hub.VideoHubViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x14 : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = VideoHubViewModel(
        scope.get(),
        scope.get(),
    )
}

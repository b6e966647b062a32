/*
 * Creates a TeaserViewModel from the Koin scope, supplying only its trackingManger argument, which
 * must be bound or resolution fails.
 */
package com.ixlalia.di

import androidx.lifecycle.ViewModel
import com.ixlalia.home.teaser.TeaserViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x13 : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = TeaserViewModel(
        trackingManger = scope.get(),
    )
}

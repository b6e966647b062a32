/*
 * Builds an AccountWebViewModel from a Koin scope; the auth client must be bound, while a missing
 * tracking manager is passed as null through getOrNull.
 */
package com.ixlalia.di

import androidx.lifecycle.ViewModel
import com.ixlalia.account.AccountWebViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x1 : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel =
        AccountWebViewModel(
            authClient = scope.get(),
            trackingManager = scope.getOrNull(),
        )
}

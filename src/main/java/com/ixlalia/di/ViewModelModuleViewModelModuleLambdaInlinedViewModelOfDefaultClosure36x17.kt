/*
 * Creates a LoginViewModel by resolving its tracking manager and persistence from the Koin scope;
 * both are required since each uses get.
 */
package com.ixlalia.di

import androidx.lifecycle.ViewModel
import com.ixlalia.onboarding.login.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x17 : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, p: ParametersHolder) = LoginViewModel(
        trackingManager = scope.get(),
        persistence = scope.get(),
    )
}

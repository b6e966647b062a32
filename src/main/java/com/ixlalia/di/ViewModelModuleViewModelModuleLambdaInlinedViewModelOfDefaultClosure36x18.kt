/*
 * Creates a SignupViewModel with the same two required dependencies as the login factory, a
 * tracking manager and persistence, both resolved through get.
 */
package com.ixlalia.di

import androidx.lifecycle.ViewModel
import com.ixlalia.onboarding.signup.SignupViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x18 : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, p: ParametersHolder) = SignupViewModel(
        trackingManager = scope.get(),
        persistence = scope.get(),
    )
}

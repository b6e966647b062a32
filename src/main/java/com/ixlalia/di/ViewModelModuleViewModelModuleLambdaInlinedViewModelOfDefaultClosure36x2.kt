/*
 * Creates a ClubProfileViewModel, resolving its one positional argument from the Koin scope by the
 * type of that constructor parameter.
 */
package com.ixlalia.di

import androidx.lifecycle.ViewModel
import com.ixlalia.club.profile.ClubProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x2 : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = ClubProfileViewModel(scope.get())
}

/*
 * Creates a SquadViewModel whose single constructor argument is resolved from the Koin scope by
 * the type that constructor slot declares.
 */
package com.ixlalia.di

import androidx.lifecycle.ViewModel
import com.ixlalia.club.squad.SquadViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x11 : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel = SquadViewModel(
        scope.get()
    )
}

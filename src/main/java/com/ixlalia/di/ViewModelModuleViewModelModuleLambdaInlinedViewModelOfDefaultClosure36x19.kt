/*
 * Creates an EvratoExperienceViewModel from the Koin scope, resolving a locale, encrypted
 * persistence and auth client; all three are required because each uses get.
 */
package com.ixlalia.di

import androidx.lifecycle.ViewModel
import com.ixlalia.home.teaser.evrato.EvratoExperienceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x19 : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, p: ParametersHolder) = EvratoExperienceViewModel(
        locale = scope.get(),
        encryptedPersistence = scope.get(),
        dflAuthClient = scope.get(),
    )
}

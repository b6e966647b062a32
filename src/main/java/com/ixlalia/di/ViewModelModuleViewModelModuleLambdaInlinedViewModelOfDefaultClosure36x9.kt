/*
 * Supplies Koin with a factory for MainViewModel, which needs only the Persistence and
 * PrivacySettingsFacade instances, resolved from the calling scope each time it is built.
 */
package com.ixlalia.di

import androidx.lifecycle.ViewModel
import com.ixlalia.MainViewModel
import com.ixlalia.persistence.Persistence
import com.ixlalia.privacy.provider.PrivacySettingsFacade
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x9 : Function2<Scope, ParametersHolder, ViewModel> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ViewModel = MainViewModel(
        scope.get<Persistence>(),
        scope.get<PrivacySettingsFacade>(),
    )
}

/*
 * Creates a WebViewModel where the encrypted persistence must be bound in the Koin scope, while a
 * missing tracking manager becomes null via getOrNull.
 */
package com.ixlalia.di

import androidx.lifecycle.ViewModel
import com.ixlalia.ui.webview.WebViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x15 : (Scope, ParametersHolder) -> ViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel = WebViewModel(
        trackingManager = scope.getOrNull(),
        encryptedPersistence = scope.get()
    )
}

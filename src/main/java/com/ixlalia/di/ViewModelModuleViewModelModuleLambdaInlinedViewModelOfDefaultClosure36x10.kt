/*
 * Creates a NotificationsSettingsViewModel by resolving its repository, persistence, permissions
 * helper and tracking manager from the Koin scope; each uses get, so any unbound one makes
 * creation fail.
 */
package com.ixlalia.di

import androidx.lifecycle.ViewModel
import com.ixlalia.more.notifications.NotificationsSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x10 : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, p: ParametersHolder) = NotificationsSettingsViewModel(
        repository = scope.get(),
        persistence = scope.get(),
        permissionsHelper = scope.get(),
        trackingManager = scope.get()
    )
}

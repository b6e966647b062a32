/*
 * Defers a PermissionsHelper lookup until invoked, then resolves it from the given component's
 * Koin scope using the stored qualifier and parameters.
 */
package com.ixlalia.home

import android.content.ComponentCallbacks
import com.ixlalia.permissions.PermissionsHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HomeFragmentSpecialInlinedInjectDefaultClosure(private val callbacks: ComponentCallbacks, qualifier: Qualifier?, parameters: (() -> ParametersHolder)?) : () -> PermissionsHelper {
    private val qualifier:  Qualifier? = qualifier
    private val parameters:  (() -> ParametersHolder)? = parameters
    override fun invoke(): PermissionsHelper {
        // The scope is looked up afresh on every call; whether the same instance returns depends
        // on how Koin defines PermissionsHelper.
        return callbacks.getKoinScope().get(PermissionsHelper::class, qualifier, parameters)
    }
}

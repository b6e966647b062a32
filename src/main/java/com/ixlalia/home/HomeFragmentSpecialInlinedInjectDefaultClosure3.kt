/*
 * Defers a DeeplinkNavigator lookup until invoked, then resolves it from the given component's
 * Koin scope with the stored qualifier and parameters.
 */
package com.ixlalia.home

import android.content.ComponentCallbacks
import com.ixlalia.ui.navigation.DeeplinkNavigator
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HomeFragmentSpecialInlinedInjectDefaultClosure3(private val callbacks: ComponentCallbacks, qualifier: Qualifier?, parameters: (() -> ParametersHolder)?) : () -> DeeplinkNavigator {
    private val qualifier:  Qualifier? = qualifier
    private val parameters:  (() -> ParametersHolder)? = parameters
    override fun invoke(): DeeplinkNavigator {
        // Each invoke repeats the scope lookup; whether it returns a shared instance depends on
        // the Koin definition for DeeplinkNavigator.
        return callbacks.getKoinScope().get(DeeplinkNavigator::class, qualifier, parameters)
    }
}

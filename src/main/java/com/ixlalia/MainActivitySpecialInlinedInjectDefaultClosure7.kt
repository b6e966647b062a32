/*
 * Provider resolving a DeeplinkNavigator from the Koin scope of the held ComponentCallbacks
 * whenever invoked.
 */
package com.ixlalia

import android.content.ComponentCallbacks
import com.ixlalia.ui.navigation.DeeplinkNavigator
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivitySpecialInlinedInjectDefaultClosure7(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> DeeplinkNavigator {

    /**
     * Passes qualifier and parameters unchanged; Koin throws when no DeeplinkNavigator definition
     * matches them.
     */
    override fun invoke(): DeeplinkNavigator =
        callbacks.getKoinScope().get<DeeplinkNavigator>(qualifier, parameters)
}

/*
 * Provider resolving a DeferredDeeplinkHolder from the held callbacks' Koin scope on invoke, with
 * the stored qualifier and parameters.
 */
package com.ixlalia

import android.content.ComponentCallbacks
import com.ixlalia.ui.navigation.DeferredDeeplinkHolder
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivitySpecialInlinedInjectDefaultClosure8(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> DeferredDeeplinkHolder {

    /**
     * Nothing is cached; each call asks the scope again.
     */
    override fun invoke(): DeferredDeeplinkHolder =
        callbacks.getKoinScope().get<DeferredDeeplinkHolder>(qualifier, parameters)
}

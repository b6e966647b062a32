/*
 * Provider resolving an IntentReceiver from the callbacks' Koin scope each time it is invoked.
 */
package com.ixlalia

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivitySpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> IntentReceiver {

    /**
     * Each call repeats the lookup; sharing depends on the Koin registration.
     */
    override fun invoke(): IntentReceiver =
        callbacks.getKoinScope().get<IntentReceiver>(qualifier, parameters)
}

/*
 * Provider resolving a NetworkMonitor from the held callbacks' Koin scope on each invoke, with the
 * stored qualifier and parameters.
 */
package com.ixlalia

import android.content.ComponentCallbacks
import com.ixlalia.network.NetworkMonitor
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivitySpecialInlinedInjectDefaultClosure4(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> NetworkMonitor {

    /**
     * Fails with a Koin exception when no matching definition exists.
     */
    override fun invoke(): NetworkMonitor =
        callbacks.getKoinScope().get<NetworkMonitor>(qualifier, parameters)
}

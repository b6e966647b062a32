/*
 * Provider resolving the AdjustSdk from the Koin scope of the held ComponentCallbacks each time it
 * is invoked.
 */
package com.ixlalia

import android.content.ComponentCallbacks
import com.ixlalia.privacy.sdks.AdjustSdk
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivitySpecialInlinedInjectDefaultClosure5(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AdjustSdk {

    /**
     * The qualifier picks among AdjustSdk definitions; null picks the default one.
     */
    override fun invoke(): AdjustSdk =
        callbacks.getKoinScope().get<AdjustSdk>(qualifier, parameters)
}

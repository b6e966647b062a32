/*
 * Provider resolving an AnalyticsProvider through the held callbacks' Koin scope on every invoke,
 * using the stored qualifier and parameters.
 */
package com.ixlalia

import android.content.ComponentCallbacks
import com.ixlalia.analyticsImpl.AnalyticsProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivitySpecialInlinedInjectDefaultClosure6(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AnalyticsProvider {

    /**
     * Repeated calls redo the lookup; no result is cached here.
     */
    override fun invoke(): AnalyticsProvider =
        callbacks.getKoinScope().get<AnalyticsProvider>(qualifier, parameters)
}

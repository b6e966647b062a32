package com.ixlalia.more

import android.content.ComponentCallbacks
import com.ixlalia.analyticsImpl.AnalyticsProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Lazily resolves the [AnalyticsProvider] from the Koin scope of the given component. */
class MoreFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any {

    /**
     * The lookup runs on each invoke rather than at construction, using the component's Koin scope
     * with the given qualifier and parameters; if no AnalyticsProvider definition exists, Koin
     * throws at this point.
     */
    override fun invoke(): Any {
        return callbacks.getKoinScope()
            .get<AnalyticsProvider>(AnalyticsProvider::class, qualifier, parameters)
    }
}

/*
 * Defers a FeaturesHelper lookup until invoked, then resolves it from the given component's Koin
 * scope with the stored qualifier and parameters.
 */
package com.ixlalia.home

import android.content.ComponentCallbacks
import com.ixlalia.feature.FeaturesHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HomeFragmentSpecialInlinedInjectDefaultClosure2(private val callbacks: ComponentCallbacks, qualifier: Qualifier?, parameters: (() -> ParametersHolder)?) : () -> FeaturesHelper {
    private val qualifier:  Qualifier? = qualifier
    private val parameters:  (() -> ParametersHolder)? = parameters
    override fun invoke(): FeaturesHelper {
        // Each invoke repeats the scope lookup; whether it returns a shared instance depends on
        // the Koin definition for FeaturesHelper.
        return callbacks.getKoinScope().get(FeaturesHelper::class, qualifier, parameters)
    }
}

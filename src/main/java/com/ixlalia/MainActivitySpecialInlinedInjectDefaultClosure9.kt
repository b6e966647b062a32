/*
 * Supplies a FeaturesHelper on demand by resolving it from the Koin scope that getKoinScope yields
 * for the held callbacks, forwarding the optional qualifier and parameter supplier unchanged.
 */
package com.ixlalia

import android.content.ComponentCallbacks
import com.ixlalia.feature.FeaturesHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainActivitySpecialInlinedInjectDefaultClosure9(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<FeaturesHelper> {
    override fun invoke(): FeaturesHelper = callbacks.getKoinScope().get(FeaturesHelper::class, qualifier, function)
}

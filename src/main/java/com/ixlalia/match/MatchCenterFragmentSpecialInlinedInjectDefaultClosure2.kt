/*
 * On each invoke, asks the component's Koin scope for a MatchIdHolder, handing over the stored
 * optional qualifier and parameter supplier exactly as they were given.
 */
package com.ixlalia.match

import android.content.ComponentCallbacks
import com.ixlalia.MatchIdHolder
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MatchCenterFragmentSpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any> {
    override fun invoke(): Any = callbacks.getKoinScope().get(MatchIdHolder::class, qualifier, parameters)
}

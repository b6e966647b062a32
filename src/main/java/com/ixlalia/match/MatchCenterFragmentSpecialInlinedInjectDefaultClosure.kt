/*
 * Resolves the Persistence dependency from the Koin scope of the given component each time it is
 * invoked, passing the stored qualifier and parameter supplier through, null or not.
 */
package com.ixlalia.match

import android.content.ComponentCallbacks
import com.ixlalia.persistence.Persistence
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MatchCenterFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any> {
    override fun invoke(): Any =
        callbacks.getKoinScope().get(Persistence::class, qualifier, parameters)
}

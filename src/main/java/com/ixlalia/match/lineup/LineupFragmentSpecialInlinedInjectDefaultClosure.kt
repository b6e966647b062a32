/*
 * Keeps a component, an optional qualifier and an optional parameter supplier, and hands back a
 * DFLErrorReporter whenever it is called as a function.
 */
package com.ixlalia.match.lineup

import android.content.ComponentCallbacks
import com.ixlalia.DFLErrorReporter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the error reporter from the Koin scope of the given component.
class LineupFragmentSpecialInlinedInjectDefaultClosure(callbacks: ComponentCallbacks, qualifier: Qualifier?, function: (() -> ParametersHolder)?) : Function0<DFLErrorReporter> {

    val callbacks: ComponentCallbacks

    val qualifier: Qualifier?

    val function: (() -> ParametersHolder)?

    init {
        this.callbacks = callbacks
        this.qualifier = qualifier
        this.function = function
    }

    public override fun invoke(): DFLErrorReporter {
        // The lookup runs again on every invoke and nothing is cached; a null qualifier or a null
        // parameter function is passed to Koin as it is.
        return callbacks.getKoinScope().get(DFLErrorReporter::class, qualifier, function)
    }
}

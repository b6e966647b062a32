/*
 * A function object usable wherever a () -> DFLErrorReporter is expected. Every invoke queries the
 * component's Koin scope afresh with the stored qualifier and parameters, so whether it returns
 * the same instance depends on the Koin definition.
 */
package com.ixlalia

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [DFLErrorReporter] from the Koin scope of the given component.
 */
class DFLFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DFLErrorReporter {
    override fun invoke(): DFLErrorReporter =
        callbacks.getKoinScope().get(DFLErrorReporter::class, qualifier, parameters)
}

/*
 * A function object usable wherever a () -> PlayStoreReviewManager is expected. Each invoke asks
 * the component's Koin scope again with the stored qualifier and parameters, so whether the
 * instance repeats depends on the Koin definition.
 */
package com.ixlalia

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [PlayStoreReviewManager] from the Koin scope of the given component.
 */
class DFLFragmentSpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PlayStoreReviewManager {
    override fun invoke(): PlayStoreReviewManager =
        callbacks.getKoinScope().get(PlayStoreReviewManager::class, qualifier, parameters)
}

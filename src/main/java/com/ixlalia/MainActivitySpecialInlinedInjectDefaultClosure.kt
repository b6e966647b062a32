/*
 * Provider returning a PlayStoreReviewManager resolved from the Koin scope of the given
 * ComponentCallbacks on every invoke call.
 */
package com.ixlalia

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivitySpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> PlayStoreReviewManager {

    /**
     * A null qualifier selects the unqualified definition; Koin throws if none matches.
     */
    override fun invoke(): PlayStoreReviewManager =
        callbacks.getKoinScope().get<PlayStoreReviewManager>(qualifier, parameters)
}

/*
 * Looks up Persistence in the Koin scope of the given component on every invoke, passing the
 * optional qualifier and parameters through unchanged.
 */
package com.ixlalia.onboarding.followedclubs

import android.content.ComponentCallbacks
import com.ixlalia.persistence.Persistence
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FollowedClubsSelectionFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : (() -> Persistence) {
    override fun invoke(): Persistence {
        return callbacks.getKoinScope().get(Persistence::class, qualifier, parameters)
    }
}

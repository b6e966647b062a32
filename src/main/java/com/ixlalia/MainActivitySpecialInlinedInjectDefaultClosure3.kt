/*
 * Provider resolving the PrivacySettingsFacade from the Koin scope of the held ComponentCallbacks
 * whenever invoked, passing the stored qualifier and parameter definition.
 */
package com.ixlalia

import android.content.ComponentCallbacks
import com.ixlalia.privacy.provider.PrivacySettingsFacade
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivitySpecialInlinedInjectDefaultClosure3(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> PrivacySettingsFacade {

    /**
     * Null parameters mean the definition receives no injected parameters.
     */
    override fun invoke(): PrivacySettingsFacade =
        callbacks.getKoinScope().get<PrivacySettingsFacade>(qualifier, parameters)
}

/*
 * Returns a FeaturesHelper looked up in Koin each time it is invoked, handing over the optional
 * qualifier and parameter supplier without change.
 */
package com.ixlalia

import com.ixlalia.feature.FeaturesHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainViewModelSpecialInlinedInjectDefaultClosure3(private val component: KoinComponent,
                                        private val qualifier: Qualifier?,
                                        private val function: (() -> ParametersHolder)?
) : Function0<FeaturesHelper> {
    /**
     * A KoinScopeComponent is resolved against its own scope; every other KoinComponent falls back
     * to the root scope of its Koin.
     */
    override fun invoke(): FeaturesHelper = (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(FeaturesHelper::class, qualifier, function)
}

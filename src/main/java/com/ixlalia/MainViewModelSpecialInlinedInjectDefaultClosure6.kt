/*
 * Provides an AdjustSdk from Koin every time it is invoked, forwarding the optional qualifier and
 * parameter supplier; the result is not cached here.
 */
package com.ixlalia

import com.ixlalia.privacy.sdks.AdjustSdk
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainViewModelSpecialInlinedInjectDefaultClosure6(private val component: KoinComponent,
                                   private val qualifier: Qualifier?,
                                   private val function: (() -> ParametersHolder)?
) : Function0<AdjustSdk> {
    /**
     * Chooses the component's own scope for a KoinScopeComponent, otherwise the root scope of its
     * Koin.
     */
    override fun invoke(): AdjustSdk = (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(AdjustSdk::class, qualifier, function)
}

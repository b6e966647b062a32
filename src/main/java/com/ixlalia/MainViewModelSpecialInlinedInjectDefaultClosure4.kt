/*
 * Resolves an Amplitude instance from Koin whenever it is invoked, forwarding the optional
 * qualifier and parameter supplier; the lookup is repeated on each call.
 */
package com.ixlalia

import com.amplitude.android.Amplitude
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainViewModelSpecialInlinedInjectDefaultClosure4(private val component: KoinComponent,
                                   private val qualifier: Qualifier?,
                                   private val function: (() -> ParametersHolder)?
) : Function0<Amplitude> {
    /**
     * Prefers the component's own scope if it is a KoinScopeComponent, otherwise uses its Koin
     * root scope.
     */
    override fun invoke(): Amplitude = (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(Amplitude::class, qualifier, function)
}

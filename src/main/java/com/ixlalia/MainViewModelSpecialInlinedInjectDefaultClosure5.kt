/*
 * Fetches a FirebaseAnalytics instance from Koin on each invoke, passing along the optional
 * qualifier and parameter supplier; this class keeps no reference to the result.
 */
package com.ixlalia

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainViewModelSpecialInlinedInjectDefaultClosure5(private val component: KoinComponent,
                                           private val qualifier: Qualifier?,
                                           private val function: (() -> ParametersHolder)?
) : Function0<FirebaseAnalytics> {
    /**
     * When the component is a KoinScopeComponent its own scope is searched; otherwise the root
     * scope of its Koin instance is used.
     */
    override fun invoke(): FirebaseAnalytics = (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(FirebaseAnalytics::class, qualifier, function)
}

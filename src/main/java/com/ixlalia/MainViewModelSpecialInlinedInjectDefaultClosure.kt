/*
 * Provides a Repository from Koin each time it is invoked, forwarding the optional qualifier and
 * parameter supplier; nothing is stored between calls.
 */
package com.ixlalia

import com.ixlalia.repository.Repository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainViewModelSpecialInlinedInjectDefaultClosure(private val component: KoinComponent,
                                    private val qualifier: Qualifier?,
                                    private val function: (() -> ParametersHolder)?
) : Function0<Repository> {
    /**
     * Uses the component's own scope when it is a KoinScopeComponent, otherwise the root scope of
     * its Koin instance.
     */
    override fun invoke(): Repository = (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(Repository::class, qualifier, function)
}

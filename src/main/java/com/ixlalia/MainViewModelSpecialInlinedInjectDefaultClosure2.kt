/*
 * Provides an AuthClient from Koin on every invoke, passing the optional qualifier and parameter
 * supplier through unchanged; no result is kept here.
 */
package com.ixlalia

import com.ixlalia.account.AuthClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainViewModelSpecialInlinedInjectDefaultClosure2(private val component: KoinComponent,
                                    private val qualifier: Qualifier?,
                                    private val function: (() -> ParametersHolder)?
) : Function0<AuthClient> {
    /**
     * Scope choice: a KoinScopeComponent resolves from its own scope, any other component from its
     * Koin root scope.
     */
    override fun invoke(): AuthClient = (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(AuthClient::class, qualifier, function)
}

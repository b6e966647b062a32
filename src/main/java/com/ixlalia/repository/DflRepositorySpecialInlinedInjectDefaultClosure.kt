/*
 * Defers a Koin lookup of DFLAuthClient into a no-argument function, so nothing is resolved when
 * the object is built, only on each invoke call.
 */
package com.ixlalia.repository

import com.ixlalia.account.DFLAuthClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [DFLAuthClient] from the component's own scope, or from the root scope otherwise.
 */
class DflRepositorySpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any {
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // The result is typed Any, so callers must cast it back to DFLAuthClient themselves.
        return scope.get(DFLAuthClient::class, qualifier, parameters)
    }
}

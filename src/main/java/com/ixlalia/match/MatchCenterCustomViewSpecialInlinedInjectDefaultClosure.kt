/*
 * Wraps a PermissionsHelper lookup as a no-argument function, so each call repeats the Koin lookup
 * with the qualifier and parameters given at construction.
 */
package com.ixlalia.match

import com.ixlalia.permissions.PermissionsHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves PermissionsHelper from the component's own scope, or from the root scope otherwise.
class MatchCenterCustomViewSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> PermissionsHelper {
    override operator fun invoke(): PermissionsHelper {
        // A scope component looks in its own scope, so definitions bound to that scope are found;
        // any other component falls back to the root scope.
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(PermissionsHelper::class, qualifier, parameters)
    }
}

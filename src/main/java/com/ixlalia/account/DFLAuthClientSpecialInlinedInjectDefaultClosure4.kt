/*
 * Gets an UpdateFavoriteClubUseCase from Koin on each call. The scope is the component's own when
 * it implements KoinScopeComponent and otherwise Koin's root scope, and the optional qualifier and
 * parameter definition are handed to that lookup as they are.
 */
package com.ixlalia.account

import com.ixlalia.onboarding.favoriteclub.UpdateFavoriteClubUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DFLAuthClientSpecialInlinedInjectDefaultClosure4(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : () -> Any {
    override operator fun invoke(): Any {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get<UpdateFavoriteClubUseCase>(qualifier = qualifier, parameters = function)
    }
}

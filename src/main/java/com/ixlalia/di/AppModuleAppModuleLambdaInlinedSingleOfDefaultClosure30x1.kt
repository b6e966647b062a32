/*
 * Matches Koin's definition signature but ignores both the scope and the parameters, returning a
 * fresh DFLAuthClient built with no arguments.
 */
package com.ixlalia.di

import com.ixlalia.account.DFLAuthClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppModuleAppModuleLambdaInlinedSingleOfDefaultClosure30x1 : Function2<Scope, ParametersHolder, DFLAuthClient> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DFLAuthClient {
        return DFLAuthClient()
    }
}

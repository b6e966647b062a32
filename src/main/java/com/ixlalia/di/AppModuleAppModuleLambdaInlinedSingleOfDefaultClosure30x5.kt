/*
 * Creates an IntentReceiver with its no-argument constructor and never reads the Koin scope or the
 * parameters passed in.
 */
package com.ixlalia.di

import com.ixlalia.IntentReceiver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppModuleAppModuleLambdaInlinedSingleOfDefaultClosure30x5 : Function2<Scope, ParametersHolder, IntentReceiver> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IntentReceiver {
        return IntentReceiver()
    }
}

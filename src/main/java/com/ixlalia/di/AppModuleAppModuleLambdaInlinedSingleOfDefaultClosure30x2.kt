/*
 * Builds a DFLErrorReporter from the Context looked up in the Koin scope. The parameters holder is
 * not read, and Koin's get throws if no Context is bound.
 */
package com.ixlalia.di

import android.content.Context
import com.ixlalia.DFLErrorReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppModuleAppModuleLambdaInlinedSingleOfDefaultClosure30x2 : Function2<Scope, ParametersHolder, DFLErrorReporter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DFLErrorReporter {
        val context = scope.get<Context>()

        return DFLErrorReporter(context)
    }
}

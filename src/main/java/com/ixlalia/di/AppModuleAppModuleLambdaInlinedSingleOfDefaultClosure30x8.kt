/*
 * Wraps the DFLTrackingManager resolved from the Koin scope in a new AnalyticsWebInterface. The
 * parameters holder is ignored, and a missing manager binding makes get throw.
 */
package com.ixlalia.di

import com.ixlalia.AnalyticsWebInterface
import com.ixlalia.DFLTrackingManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppModuleAppModuleLambdaInlinedSingleOfDefaultClosure30x8 : Function2<Scope, ParametersHolder, AnalyticsWebInterface> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AnalyticsWebInterface {
        val manager = scope.get<DFLTrackingManager>()

        return AnalyticsWebInterface(manager)
    }
}

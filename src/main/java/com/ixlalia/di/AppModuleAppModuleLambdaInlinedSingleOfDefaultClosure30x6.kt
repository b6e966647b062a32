/*
 * Looks up the Android Context in the Koin scope and hands it to a new PermissionsHelper. Koin's
 * get throws if no Context is bound.
 */
package com.ixlalia.di

import android.content.Context
import com.ixlalia.permissions.PermissionsHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppModuleAppModuleLambdaInlinedSingleOfDefaultClosure30x6 : Function2<Scope, ParametersHolder, PermissionsHelper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PermissionsHelper {
        val context = scope.get<Context>()

        return PermissionsHelper(context)
    }
}

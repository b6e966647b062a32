/*
 * Creates a GetTableUseCase with one constructor argument taken from the Koin scope by type,
 * ignoring any supplied parameters.
 */
package com.ixlalia.di

import com.ixlalia.table.GetTableUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x29 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetTableUseCase(scope.get())
    }
}

/*
 * Creates a GetAllMatchesUseCase, resolving its only constructor argument from the scope; the
 * parameters holder is accepted for the Function2 shape but never read.
 */
package com.ixlalia.di

import com.ixlalia.match.GetAllMatchesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x3 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetAllMatchesUseCase(
            scope.get(),
        )
    }
}

/*
 * Creates a GetShortsUseCase from two dependencies looked up in the Koin scope; the result is
 * returned as Any to fit Function2.
 */
package com.ixlalia.di

import com.ixlalia.videos.shorts.GetShortsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x27 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetShortsUseCase(scope.get(), scope.get())
    }
}

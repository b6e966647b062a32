/*
 * Creates a GetVideoClipsUseCase from a single dependency fetched via scope.get(), returning it as
 * Any for the Function2 signature.
 */
package com.ixlalia.di

import com.ixlalia.home.GetVideoClipsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x32 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetVideoClipsUseCase(scope.get())
    }
}

/*
 * Creates a GetShortsHubPlaylistUseCase whose two arguments each come from scope.get(), typed by
 * inference from the constructor, with params left untouched.
 */
package com.ixlalia.di

import com.ixlalia.home.videos.GetShortsHubPlaylistUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x26 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetShortsHubPlaylistUseCase(scope.get(), scope.get())
    }
}

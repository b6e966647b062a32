/*
 * Provides Koin with a GetOktaProfileUseCase built on the Repository resolved from the current
 * scope. It has the same shape as the favorite club id factory and differs only in the type it
 * returns.
 */
package com.ixlalia.di

import com.ixlalia.onboarding.favoriteclub.GetOktaProfileUseCase
import com.ixlalia.repository.Repository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x20 : Function2<Scope, ParametersHolder, GetOktaProfileUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetOktaProfileUseCase {
        val repository = scope.get<Repository>()
        return GetOktaProfileUseCase(repository)
    }
}

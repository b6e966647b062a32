/*
 * Returns a new GetPersonVideosUseCase wrapping the Repository resolved from the Koin scope. If
 * that resolution fails, Koin's exception leaves invoke without a result.
 */
package com.ixlalia.di

import com.ixlalia.person.profile.GetPersonVideosUseCase
import com.ixlalia.repository.Repository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x22 : Function2<Scope, ParametersHolder, GetPersonVideosUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetPersonVideosUseCase {
        val repository = scope.get<Repository>()
        return GetPersonVideosUseCase(repository)
    }
}

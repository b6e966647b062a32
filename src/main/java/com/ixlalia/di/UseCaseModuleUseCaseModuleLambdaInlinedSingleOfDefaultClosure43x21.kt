/*
 * Builds a GetPersonUseCase by resolving the Repository from the Koin scope and passing it to the
 * constructor, which gives a new use case object on every invoke.
 */
package com.ixlalia.di

import com.ixlalia.person.GetPersonUseCase
import com.ixlalia.repository.Repository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x21 : Function2<Scope, ParametersHolder, GetPersonUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetPersonUseCase {
        val repository = scope.get<Repository>()
        return GetPersonUseCase(repository)
    }
}

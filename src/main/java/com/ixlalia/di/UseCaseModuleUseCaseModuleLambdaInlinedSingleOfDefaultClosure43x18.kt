/*
 * Supplies a GetMatchUseCase wrapping the Repository from the Koin scope. The lineup cells factory
 * resolves this use case as its first dependency.
 */
package com.ixlalia.di

import com.ixlalia.match.GetMatchUseCase
import com.ixlalia.repository.Repository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x18 : Function2<Scope, ParametersHolder, GetMatchUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetMatchUseCase {
        val repository = scope.get<Repository>()
        return GetMatchUseCase(repository)
    }
}

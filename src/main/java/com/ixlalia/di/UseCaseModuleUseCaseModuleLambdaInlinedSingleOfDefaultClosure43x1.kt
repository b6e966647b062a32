/*
 * Builds an EnsureDataProviderConnectionUseCase on each invoke by resolving FirebaseService from
 * the given Koin scope and passing it to the constructor.
 */
package com.ixlalia.di

import com.ixlalia.firebase.EnsureDataProviderConnectionUseCase
import com.ixlalia.firebase.FirebaseService
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x1 : Function2<Scope, ParametersHolder, EnsureDataProviderConnectionUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EnsureDataProviderConnectionUseCase {
        // The lookup is by type alone, and Koin throws if no FirebaseService definition can be
        // reached from this scope.
        val dataProvider = scope.get<FirebaseService>()
        return EnsureDataProviderConnectionUseCase(dataProvider)
    }
}

/*
 * Builds a GetOktaFavoriteClubIdUseCase whose only dependency is the Repository resolved from the
 * Koin scope passed to invoke. If no Repository definition exists, Koin throws instead of
 * returning a use case.
 */
package com.ixlalia.di

import com.ixlalia.onboarding.favoriteclub.GetOktaFavoriteClubIdUseCase
import com.ixlalia.repository.Repository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x19 : Function2<Scope, ParametersHolder, GetOktaFavoriteClubIdUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetOktaFavoriteClubIdUseCase {
        val repository = scope.get<Repository>()
        return GetOktaFavoriteClubIdUseCase(repository)
    }
}

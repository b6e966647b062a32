/*
 * Creates an IsFollowedClubUseCase from one constructor argument resolved in the Koin scope; a
 * missing definition raises an exception there.
 */
package com.ixlalia.di

import com.ixlalia.club.IsFollowedClubUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x33 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return IsFollowedClubUseCase(scope.get())
    }
}

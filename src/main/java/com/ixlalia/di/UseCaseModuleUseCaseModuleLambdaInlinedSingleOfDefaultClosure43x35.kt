/*
 * Creates a SetFollowedClubUseCase, resolving all three constructor arguments from the scope in
 * parameter order and ignoring the params holder.
 */
package com.ixlalia.di

import com.ixlalia.club.SetFollowedClubUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x35 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return SetFollowedClubUseCase(scope.get(), scope.get(), scope.get())
    }
}

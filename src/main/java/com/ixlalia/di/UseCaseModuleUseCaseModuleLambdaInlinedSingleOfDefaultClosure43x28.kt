/*
 * Creates a GetSquadUseCase from one dependency resolved through scope.get(); lookup fails with an
 * exception if nothing matches that type.
 */
package com.ixlalia.di

import com.ixlalia.club.squad.GetSquadUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x28 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetSquadUseCase(scope.get())
    }
}

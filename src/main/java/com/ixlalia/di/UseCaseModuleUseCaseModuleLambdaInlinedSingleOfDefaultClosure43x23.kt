/*
 * Creates a GetPlayerSkillsUseCase by resolving both constructor arguments from the Koin scope by
 * parameter type, ignoring the passed params.
 */
package com.ixlalia.di

import com.ixlalia.person.stats.GetPlayerSkillsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x23 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetPlayerSkillsUseCase(scope.get(), scope.get())
    }
}

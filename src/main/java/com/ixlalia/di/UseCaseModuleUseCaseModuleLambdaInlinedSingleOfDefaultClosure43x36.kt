/*
 * Creates a TrackLineupScreenUseCase from two dependencies resolved through scope.get() by
 * inferred type; each lookup throws if the scope lacks a matching definition.
 */
package com.ixlalia.di

import com.ixlalia.match.lineup.TrackLineupScreenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x36 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return TrackLineupScreenUseCase(
            scope.get(),
            scope.get(),
        )
    }
}

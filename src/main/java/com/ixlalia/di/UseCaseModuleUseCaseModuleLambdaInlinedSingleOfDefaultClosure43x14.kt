/*
 * Constructs a GetLineupsUseCase around the RealtimeDataProvider taken from the Koin scope, with
 * no other inputs.
 */
package com.ixlalia.di

import com.ixlalia.firebase.RealtimeDataProvider
import com.ixlalia.match.lineup.GetLineupsUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x14 : Function2<Scope, ParametersHolder, GetLineupsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetLineupsUseCase {
        // The live match stats and contestants ranking factories resolve this same type, so all
        // three get whatever Koin binds to RealtimeDataProvider.
        val realtimeDataProvider = scope.get<RealtimeDataProvider>()
        return GetLineupsUseCase(realtimeDataProvider)
    }
}

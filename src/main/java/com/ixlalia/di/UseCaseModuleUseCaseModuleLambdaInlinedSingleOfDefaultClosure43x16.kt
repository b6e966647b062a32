/*
 * Creates a GetLiveStreamPlayoutUseCase from the Repository and the DFLAuthClient found in the
 * Koin scope.
 */
package com.ixlalia.di

import com.ixlalia.account.DFLAuthClient
import com.ixlalia.repository.Repository
import com.ixlalia.videos.livestream.GetLiveStreamPlayoutUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x16 : Function2<Scope, ParametersHolder, GetLiveStreamPlayoutUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetLiveStreamPlayoutUseCase {
        // The local name generalRepository is only a label, because the lookup is for the plain
        // Repository type that the other factories here also resolve.
        val generalRepository = scope.get<Repository>()
        val dflAuthClient = scope.get<DFLAuthClient>()
        return GetLiveStreamPlayoutUseCase(generalRepository, dflAuthClient)
    }
}

/*
 * Builds a TrackLivetickerScreenUseCase when Koin invokes this factory, taking both constructor
 * dependencies from the scope it is given.
 */
package com.ixlalia.di

import com.ixlalia.match.liveticker.TrackLivetickerScreenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x37 : 
    Function2<Scope, ParametersHolder, TrackLivetickerScreenUseCase> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TrackLivetickerScreenUseCase {
      // Each get resolves the unqualified definition for the parameter type, and Koin throws if
      // none is registered.
      return TrackLivetickerScreenUseCase(
			trackingManager = scope.get(qualifier = null, parameters = null),
			getMatch = scope.get(qualifier = null, parameters = null)
		)
  }
}

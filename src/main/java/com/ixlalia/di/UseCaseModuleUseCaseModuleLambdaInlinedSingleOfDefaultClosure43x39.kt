/*
 * Builds a TrackPlayerStatsScreenUseCase for Koin, resolving the tracking manager and person use
 * case from the scope it is given.
 */
package com.ixlalia.di

import com.ixlalia.person.stats.TrackPlayerStatsScreenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x39 : 
    Function2<Scope, ParametersHolder, TrackPlayerStatsScreenUseCase> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder):
      TrackPlayerStatsScreenUseCase {
      // The lookups run in argument order, and a failed lookup stops the build before the
      // constructor runs.
      return TrackPlayerStatsScreenUseCase(
			trackingManager = scope.get(qualifier = null, parameters = null),
			getPersonUseCase = scope.get(qualifier = null, parameters = null)
		)
  }
}

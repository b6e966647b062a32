/*
 * Builds a TrackStatsScreenUseCase for Koin from a tracking manager and a match getter, both
 * resolved from the scope.
 */
package com.ixlalia.di

import com.ixlalia.match.stats.TrackStatsScreenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x40 : 
    Function2<Scope, ParametersHolder, TrackStatsScreenUseCase> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TrackStatsScreenUseCase {
      // Resolution is by type only, and an unregistered type makes Koin throw instead of passing a
      // null.
      return TrackStatsScreenUseCase(
			trackingManager = scope.get(qualifier = null, parameters = null),
			getMatch = scope.get(qualifier = null, parameters = null)
		)
  }
}

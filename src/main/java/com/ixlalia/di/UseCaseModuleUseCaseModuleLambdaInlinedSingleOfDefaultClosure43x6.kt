/*
 * Builds a GetAveragePlayerPositionsUseCase for Koin, passing it three dependencies that are all
 * resolved from the scope it is given.
 */
package com.ixlalia.di

import com.ixlalia.match.lineup.GetAveragePlayerPositionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x6 : 
    Function2<Scope, ParametersHolder, GetAveragePlayerPositionsUseCase> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder):
      GetAveragePlayerPositionsUseCase {
      // The match use case, the lineups use case and the realtime data provider are resolved in
      // this order, and any missing definition makes Koin throw before construction.
      return GetAveragePlayerPositionsUseCase(
			matchUseCase = scope.get(qualifier = null, parameters = null),
			lineupsUseCase = scope.get(qualifier = null, parameters = null),
			realtimeDataProvider = scope.get(qualifier = null, parameters = null)
		)
  }
}

/*
 * Builds a TrackPersonProfileScreenUseCase for Koin from two dependencies resolved by type in the
 * supplied scope.
 */
package com.ixlalia.di

import com.ixlalia.person.profile.TrackPersonProfileScreenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x38 : 
    Function2<Scope, ParametersHolder, TrackPersonProfileScreenUseCase> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder):
      TrackPersonProfileScreenUseCase {
      // Both lookups pass no qualifier and no parameters, so each one needs a single default
      // definition of its type in the scope.
      return TrackPersonProfileScreenUseCase(
			trackingManager = scope.get(qualifier = null, parameters = null),
			getPersonUseCase = scope.get(qualifier = null, parameters = null)
		)
  }
}

/*
 * Builds a GetFollowedClubsUseCase for Koin, resolving its repository and persistence from the
 * supplied scope.
 */
package com.ixlalia.di

import com.ixlalia.home.GetFollowedClubsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x9 : 
    Function2<Scope, ParametersHolder, GetFollowedClubsUseCase> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetFollowedClubsUseCase {
      // Each get takes the default definition for the parameter type, and Koin throws when none
      // exists.
      return GetFollowedClubsUseCase(
			repository = scope.get(qualifier = null, parameters = null),
			persistence = scope.get(qualifier = null, parameters = null)
		)
  }
}

/*
 * Builds a GetAllPlayersSkillsUseCase for Koin, resolving its repository and features helper from
 * the supplied scope.
 */
package com.ixlalia.di

import com.ixlalia.match.lineup.GetAllPlayersSkillsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x5 : 
    Function2<Scope, ParametersHolder, GetAllPlayersSkillsUseCase> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder):
      GetAllPlayersSkillsUseCase {
      // Each dependency is looked up by type with no qualifier, so only the default definition can
      // be injected.
      return GetAllPlayersSkillsUseCase(
			repository = scope.get(qualifier = null, parameters = null),
			featuresHelper = scope.get(qualifier = null, parameters = null)
		)
  }
}

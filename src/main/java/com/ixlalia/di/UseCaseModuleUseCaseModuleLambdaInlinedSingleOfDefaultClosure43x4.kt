/*
 * Builds a GetAllMatchesUseCase for Koin by resolving its repository and push manager from the
 * given scope.
 */
package com.ixlalia.di

import com.ixlalia.match.matches.GetAllMatchesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x4 : 
    Function2<Scope, ParametersHolder, GetAllMatchesUseCase> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetAllMatchesUseCase {
      // Each get matches by type alone, with a null qualifier and null parameters, so named
      // variants are never picked.
      return GetAllMatchesUseCase(
			repository = scope.get(qualifier = null, parameters = null),
			pushManager = scope.get(qualifier = null, parameters = null)
		)
  }
}

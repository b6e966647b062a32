/*
 * Builds a GetClubUseCase for Koin, passing it a repository resolved from the scope.
 */
package com.ixlalia.di

import com.ixlalia.club.GetClubUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x8 : Function2<Scope, ParametersHolder, GetClubUseCase> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetClubUseCase {
      // The only lookup matches by type with no qualifier and no parameters.
      return GetClubUseCase(
			repository = scope.get(qualifier = null, parameters = null)
		)
  }
}

/*
 * Builds a GetClubHomeUseCase for Koin, resolving its table use case and club use case from the
 * given scope.
 */
package com.ixlalia.di

import com.ixlalia.home.GetClubHomeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x7 : 
    Function2<Scope, ParametersHolder, GetClubHomeUseCase> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetClubHomeUseCase {
      // Both lookups go by type with a null qualifier, so each one needs a default registration.
      return GetClubHomeUseCase(
			tableUseCase = scope.get(qualifier = null, parameters = null),
			clubUseCase = scope.get(qualifier = null, parameters = null)
		)
  }
}

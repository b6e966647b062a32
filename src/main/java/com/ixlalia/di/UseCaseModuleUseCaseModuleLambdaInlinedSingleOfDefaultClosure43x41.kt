/*
 * Builds an UpdateFavoriteClubUseCase for Koin, supplying persistence and repository from the
 * scope it is given.
 */
package com.ixlalia.di

import com.ixlalia.onboarding.favoriteclub.UpdateFavoriteClubUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x41 : 
    Function2<Scope, ParametersHolder, UpdateFavoriteClubUseCase> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UpdateFavoriteClubUseCase {
      // Both get calls ask for the default definition of each type, with no qualifier and no
      // parameters passed on.
      return UpdateFavoriteClubUseCase(
			persistence = scope.get(qualifier = null, parameters = null),
			repository = scope.get(qualifier = null, parameters = null)
		)
  }
}

/*
 * Creates an ArticleViewModel from the Koin scope with its review manager and tracking manager;
 * both use get, so neither may be left unbound.
 */
package com.ixlalia.di

import androidx.lifecycle.ViewModel
import com.ixlalia.article.ArticleViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x16 : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, p: ParametersHolder) = ArticleViewModel(
        playStoreReviewManager = scope.get(),
        trackingManager = scope.get(),
    )
}

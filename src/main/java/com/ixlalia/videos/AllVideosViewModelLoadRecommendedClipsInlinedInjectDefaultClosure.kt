/*
 * Resolves a GetRecommendedShortsUseCase through Koin every time it is invoked, forwarding the
 * optional qualifier and parameters factory to the lookup.
 */
package com.ixlalia.videos

import com.ixlalia.videos.shorts.GetRecommendedShortsUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AllVideosViewModelLoadRecommendedClipsInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> GetRecommendedShortsUseCase {
    override fun invoke(): GetRecommendedShortsUseCase {
        // A KoinScopeComponent resolves from its own scope; any other component uses the Koin root
        // scope.
        val koin = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        return koin.get(GetRecommendedShortsUseCase::class, qualifier, parameters)
    }
}

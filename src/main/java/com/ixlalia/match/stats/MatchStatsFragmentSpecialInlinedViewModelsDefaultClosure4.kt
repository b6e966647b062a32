/*
 * Chooses a view-model factory: the owner's default factory when the lazy owner implements
 * HasDefaultViewModelProviderFactory, otherwise the fragment's own default factory. Reading
 * owner.value creates the owner if it does not exist yet.
 */
package com.ixlalia.match.stats

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class MatchStatsFragmentSpecialInlinedViewModelsDefaultClosure4(
    internal val fragment: Fragment,
    internal val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory

}

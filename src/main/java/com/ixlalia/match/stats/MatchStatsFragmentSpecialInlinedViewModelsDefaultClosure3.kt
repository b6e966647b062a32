/*
 * Picks creation extras in order: the provider's result if the provider exists and returns
 * non-null, then the owner's default extras if it has a default factory, else
 * CreationExtras.Empty.
 */
package com.ixlalia.match.stats

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class MatchStatsFragmentSpecialInlinedViewModelsDefaultClosure3(
    internal val provider: Function0<CreationExtras?>?,
    internal val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return provider?.invoke() ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}

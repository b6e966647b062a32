/*
 * Picks a ViewModelProvider.Factory by reading the lazily held owner, so the first call
 * initializes that Lazy even if the fragment's factory ends up being used.
 */
package com.ixlalia.match.lineup

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

// Supplies the owner's default factory, falling back to the fragment's default factory.
class LineupFragmentSpecialInlinedViewModelsDefaultClosure4(fragment: Fragment, storeProducer: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {

    val fragment: Fragment

    val storeProducer: Lazy<ViewModelStoreOwner>

    init {
        this.fragment = fragment
        this.storeProducer = storeProducer
    }

    public override fun invoke(): ViewModelProvider.Factory {
        val factory = storeProducer.value as? HasDefaultViewModelProviderFactory
        // The as? cast yields null rather than throwing when the owner lacks
        // HasDefaultViewModelProviderFactory, and that null sends the choice to the fragment.
        return factory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}

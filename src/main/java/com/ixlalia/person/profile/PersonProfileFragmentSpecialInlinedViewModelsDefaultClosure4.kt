/*
 * Picks the view model factory for a fragment-scoped lookup, resolving the lazy owner on each call
 * and preferring that owner's default factory.
 */
package com.ixlalia.person.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Supplies the owner's default view model factory, falling back to the [Fragment]'s one.
 */
class PersonProfileFragmentSpecialInlinedViewModelsDefaultClosure4(private val fragment: Fragment,
                               private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        // An owner that does not offer default factories falls back to the fragment's own default
        // factory, so a factory is always returned.
        return when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            else -> fragment.defaultViewModelProviderFactory
        }
    }
}

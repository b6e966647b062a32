/*
 * Builds the creation extras for a view model lookup. An explicit producer's non-null result wins.
 * Otherwise the lazily resolved owner's default extras are used, or empty extras when the owner
 * has none.
 */
package com.ixlalia.person.profile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

/**
 * Supplies the creation extras: the producer's result if present, else the owner's defaults.
 */
class PersonProfileFragmentSpecialInlinedViewModelsDefaultClosure3(private val extrasProducer: (() -> CreationExtras)?,
                              private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // The lazy owner is resolved only when there is no producer or it returns null, so a
        // working producer never forces it.
        val owner = ownerLazy.value
        return when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}

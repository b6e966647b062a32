/*
 * Gives CreationExtras through a three-step fallback and reads the lazily held owner only when the
 * extras producer is absent or returns null, so the Lazy is not touched when the producer supplies
 * extras.
 */
package com.ixlalia.match.lineup

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

// Supplies creation extras: the producer's result if any, else the owner's defaults, else empty extras.
class LineupFragmentSpecialInlinedViewModelsDefaultClosure3(extrasProducer: (() -> CreationExtras?)?, storeProducer: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {

    val extrasProducer: (() -> CreationExtras?)?

    val storeProducer: Lazy<ViewModelStoreOwner>

    init {
        this.extrasProducer = extrasProducer
        this.storeProducer = storeProducer
    }

    public override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // An owner without HasDefaultViewModelProviderFactory has no default extras, which is why
        // the empty extras are the last resort.
        val factory = storeProducer.value as? HasDefaultViewModelProviderFactory
        return if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}

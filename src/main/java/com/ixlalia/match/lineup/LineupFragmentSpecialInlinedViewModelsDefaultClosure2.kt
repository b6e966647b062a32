/*
 * Returns the ViewModelStore of a lazily created owner; the first call runs the Lazy initializer
 * and later calls reuse that owner.
 */
package com.ixlalia.match.lineup

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class LineupFragmentSpecialInlinedViewModelsDefaultClosure2(storeProducer: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {

    val storeProducer: Lazy<ViewModelStoreOwner>

    init {
        this.storeProducer = storeProducer
    }

    public override fun invoke(): ViewModelStore {
        return storeProducer.value.viewModelStore
    }
}

/*
 * Forwards each call to the wrapped owner producer and calls it afresh every time, so any caching
 * is left to that producer.
 */
package com.ixlalia.match.lineup

import androidx.lifecycle.ViewModelStoreOwner

class LineupFragmentSpecialInlinedViewModelsDefaultClosure(producerFunction: () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {

    val producerFunction: () -> ViewModelStoreOwner

    init {
        this.producerFunction = producerFunction
    }

    public override fun invoke(): ViewModelStoreOwner {
        return producerFunction.invoke()
    }
}

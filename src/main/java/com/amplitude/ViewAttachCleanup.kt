/*
 * Drops a detached view's bitmap index entry and resets the shared DefaultCounter once the index
 * is empty; a view that is still attached gets a ViewAttachStateListener instead.
 */
package com.amplitude

import android.view.View

internal class ViewAttachCleanup(private val view: View, private val registry: ViewTreeWalker) : (Int) -> Unit {
    override fun invoke(viewId: Int) {
        if (!view.isAttachedToWindow) {
            val cache = registry.viewCache
            cache.bitmapIndex.value.remove(viewId)
            if (cache.bitmapIndex.value.isEmpty()) {
                DefaultCounter.counter.value.set(10)
            }
        } else {
            val listener = ViewAttachStateListener(view, registry, viewId)
            view.addOnAttachStateChangeListener(listener)
        }
    }
}

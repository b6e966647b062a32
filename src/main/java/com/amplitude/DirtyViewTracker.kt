/*
 * Before each draw, records the hash codes of every view in the root's tree that needs redrawing.
 */
package com.amplitude

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.children
import java.lang.ref.WeakReference

class DirtyViewTracker(
    rootView: View,
) : ViewTreeObserver.OnPreDrawListener {
    /**
     * A weak reference, so the tracker does not keep the view tree alive. Once the tree is
     * collected, the set stays empty.
     */
    val rootViewRef = WeakReference(rootView)
    val dirtyViewHashes: MutableSet<Int> = mutableSetOf()

    override fun onPreDraw(): Boolean {
        // Clearing first means the set holds only the current frame's dirty views.
        dirtyViewHashes.clear()
        rootViewRef.get()?.let { collectDirtyViews(it) }
        // Returning true never cancels the draw.
        return true
    }

    fun collectDirtyViews(view: View) {
        if (view.isDirty) {
            dirtyViewHashes.add(view.hashCode())
        }
        (view as? ViewGroup)?.children?.forEach { collectDirtyViews(it) }
    }
}

/*
 * Holds state shared by the view-watching code: attached views, the listener bundle for each view,
 * views waiting to be handled, the last point, timestamp and node, and a pending-update flag.
 */
package com.amplitude

import android.graphics.Point
import android.view.View
import curtains.touchEventInterceptors

/**
 * Keeps track of the listeners registered on watched views.
 */
internal class ViewListenerRegistry {
    val attachedViews = ArrayList<View>()
    val viewListeners = HashMap<View, ViewListeners>()
    var pendingViews = ArrayList<View>()
    var lastTimestamp: Long? = null
    var lastPoint: Point? = null
    var lastNode: ViewNode? = null

    /**
     * Volatile so a flag set on one thread is seen by readers on another.
     */
    @Volatile
    var hasPendingUpdate = false

    /**
     * Removes the pre-draw, global-layout and touch listeners before dropping the map entry; a
     * view with no entry is only removed from attachedViews.
     */
    fun unregisterView(view: View) {
        attachedViews.remove(view)
        viewListeners[view]?.let {
            view.viewTreeObserver.removeOnPreDrawListener(it.preDrawListener)
            view.viewTreeObserver.removeOnGlobalLayoutListener(it.globalLayoutListener)
            it.window.touchEventInterceptors.remove(it.touchInterceptor)
            viewListeners.remove(view)
        }
    }
}

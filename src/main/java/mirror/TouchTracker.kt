/*
 * Turns window touch events into pointer callbacks with raw screen coordinates. The kind is 0 for
 * down, 1 for move, and 2 for up or cancel. Moves are throttled, and a touch is dropped when its
 * hit path crosses a sensitive view. targetView must be set or nothing is emitted. detach restores
 * the original callback only while the window's callback is still a WindowCallbackWrapper
 * reporting this tracker.
 */
package mirror

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.frame.ExecutorSetup
import app.frame.Logger2
import app.rendering.SensitiveViewUtils
import java.lang.ref.WeakReference

class TouchTracker(val pointerListener: PointerEmitFunction) {
    var attachedWindow: WeakReference<Window>? = null
    var targetView: WeakReference<View>? = null
    var originalCallback: Window.Callback? = null
    val location = IntArray(2)
    var lastDispatchTime = 0L
    // Optional gate consulted with the raw cursor coords before emitting an event.
    // Returning true suppresses the event.
    var pointerFilter: ((Int, Int) -> Boolean)? = null

    fun dispatchEvent(event: MotionEvent) {
        val kind = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> 0
            MotionEvent.ACTION_MOVE -> 1
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> 2
            else -> return
        }
        // A move less than 33 ms after the last emitted move is dropped. Down and up events are
        // never throttled and do not reset the timer.
        if (kind == 1) {
            val now = SystemClock.uptimeMillis()
            if (now - lastDispatchTime < 33L) return
            lastDispatchTime = now
        }
        val root = targetView?.get() ?: return
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()
        if (pointerFilter?.invoke(x, y) == true) return
        // If the hit test throws, the event is still emitted.
        try {
            var current: View? = root
            while (current != null) {
                // Touches landing on a sensitive view are not emitted.
                if (SensitiveViewUtils.isSensitive(current)) {
                    return
                }
                if (current !is ViewGroup) {
                    break
                }
                val group = current
                val count = group.childCount
                var matchedChild: View? = null
                // Children are scanned from last to first, so the one drawn on top wins. The
                // bounds include the right and bottom edges.
                for (i in count - 1 downTo 0) {
                    val child: View? = group.getChildAt(i)
                    if (child != null && child.visibility == View.VISIBLE) {
                        child.getLocationOnScreen(location)
                        if (x in location[0]..(location[0] + child.width)
                            && y in location[1]..(location[1] + child.height)
                        ) {
                            matchedChild = child
                            break
                        }
                    }
                }
                // The walk ends at a leaf or where no visible child contains the point.
                current = matchedChild
            }
        } catch (_: Throwable) {
        }
        pointerListener.invoke(kind, x, y)
    }

    fun detach() {
        attachedWindow?.get()?.let { window ->
            try {
                // A callback installed over this wrapper is left in place rather than replaced.
                if ((window.callback as? WindowCallbackWrapper)?.getTouchRecorder() === this) {
                    window.callback = originalCallback
                }
            } catch (t: Throwable) {
                ExecutorSetup.initExecutor()
                Logger2.log("Mirror", "TouchTracker.detach failed: ${t.javaClass.simpleName}")
            }
            attachedWindow = null
            targetView = null
            originalCallback = null
        }
    }
}

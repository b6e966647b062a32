package mirror

import android.view.MotionEvent
import android.view.Window

// A window's callback with a TouchTracker in front: each touch goes to the tracker, then on to the
// window's own callback, which answers everything else.
class WindowCallbackWrapper(
    private val delegate: Window.Callback,
    private val touchRecorder: TouchTracker
) : Window.Callback by delegate {

    fun getTouchRecorder(): TouchTracker = touchRecorder

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        touchRecorder.dispatchEvent(event)
        return delegate.dispatchTouchEvent(event)
    }
}

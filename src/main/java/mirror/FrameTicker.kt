package mirror

import android.view.Choreographer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

// Calls onFrame with the frame count on the next display frame while running and a frame is pending;
// FrameScheduler is its Choreographer callback and posts it again while frames stay pending.
class FrameTicker(@JvmField val onFrame: (Int) -> Unit) {
    @JvmField
    val running = AtomicBoolean(false)

    @JvmField
    val pending = AtomicBoolean(false)

    @JvmField
    val frameScheduled = AtomicBoolean(false)

    @JvmField
    val frameCount = AtomicInteger(0)

    private val scheduler = FrameScheduler(this)

    fun scheduleFrame() {
        if (frameScheduled.compareAndSet(false, true)) {
            Choreographer.getInstance().postFrameCallback(scheduler)
        }
    }
}

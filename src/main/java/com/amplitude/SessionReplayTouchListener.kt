/*
 * Turns touch input into session replay events. Move events are buffered on the calling thread as
 * TouchPosition samples in the shared replay state, and the gesture's start time is recorded once.
 * A down, up or cancel event swaps that buffer out and hands it, with a copy of the event, to the
 * background processor. That processor emits a touch-move event for the buffered samples and then
 * an interaction event. Other action types return without recording.
 */
package com.amplitude

import android.os.SystemClock
import android.view.MotionEvent
import com.amplitude.android.sessionreplay.ReplayNodes
import curtains.OnTouchEventListener
import java.util.ArrayList

internal class SessionReplayTouchListener(private val recorder: ReplayNodes) : OnTouchEventListener {
    override fun onTouchEvent(event: MotionEvent) {
        if (!recorder.shouldRecord()) return

        val isWindowElementNeeded = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                true
            }

            MotionEvent.ACTION_MOVE -> {
                false
            }

            else -> {
                return
            }
        }

        if (isWindowElementNeeded) {
            // Converts uptime-based event time to wall-clock time: with wall clock 1,000,100,000
            // and uptime 100,000 the offset is 1,000,000,000, so eventTime 99,900 becomes
            // 1,000,099,900.
            val currentOffset = System.currentTimeMillis() - SystemClock.uptimeMillis()
            val timestamp = event.eventTime + currentOffset
            val touchMoves = recorder.replayState.pendingViews
            val lastTimestamp = recorder.replayState.lastTimestamp
            // Swapping in a fresh list and clearing lastTimestamp lets the next gesture start a
            // new buffer while the background task owns the old one.
            recorder.replayState.pendingViews = ArrayList()
            recorder.replayState.lastTimestamp = null

            // The framework may recycle the original event after dispatch, so a copy is submitted
            // and recycled in finally once processing ends.
            val eventCopy = MotionEvent.obtain(event)
            recorder.backgroundProcessor.submit {
                try {
                    buildTouchEvents(
                        touchMoves = touchMoves,
                        lastTimestamp = lastTimestamp,
                        recorder = recorder,
                        event = eventCopy,
                        timestamp = timestamp
                    )
                } finally {
                    eventCopy.recycle()
                }
            }
        } else {
            var snapshot: TouchPosition? = null
            // The first move of a gesture fixes lastTimestamp from the down time, and that value
            // later timestamps the whole touch-move event.
            if (recorder.replayState.lastTimestamp == null) {
                val currentOffset = System.currentTimeMillis() - SystemClock.uptimeMillis()
                val timestamp = event.downTime + currentOffset
                recorder.replayState.lastTimestamp = timestamp
            }
            if (event.pointerCount >= 1) {
                val x = TouchEvents.touchX(event).toInt()
                val y = TouchEvents.touchY(event).toInt()
                val type = TouchPositionType.value
                // Offsets are measured from the gesture's down time, so they line up with
                // lastTimestamp.
                val timeOffset = event.eventTime - event.downTime
                snapshot = TouchPosition(type = type, timeOffset = timeOffset, x = x, y = y)
            }
            if (snapshot != null) recorder.replayState.pendingViews.add(snapshot)
        }
    }

    companion object {
        private fun buildTouchEvents(
            touchMoves: ArrayList<TouchPosition>,
            lastTimestamp: Long?,
            recorder: ReplayNodes,
            event: MotionEvent,
            timestamp: Long
        ) {
            val touchEvents = mutableListOf<RrwebEvent>()

            // A move event is emitted only when samples were buffered and a start time exists. Its
            // sequence id is taken before the interaction's, so the moves sort first.
            if (!touchMoves.isEmpty() && lastTimestamp != null) {
                val data = TouchMoveData(touchMoves)
                val newSequenceId = recorder.snapshotSequence.incrementAndGet()
                val event = TouchMoveEvent(data, lastTimestamp, newSequenceId)
                touchEvents.add(event)
            }
            val newSequenceId = recorder.snapshotSequence.incrementAndGet()
            TouchEvents.toInteractionEvent(event, timestamp, newSequenceId)?.let { touchEvents.add(it) }

            if (!touchEvents.isEmpty()) recorder.addEvents(touchEvents)
        }
    }
}

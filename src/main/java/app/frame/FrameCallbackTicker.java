/*
 * Samples frame rate and slow frames as a Choreographer callback. Each call writes its results
 * into the shared FrameRateMeter and re-posts itself while the meter is running.
 */
package app.frame;

import android.view.Choreographer;

public final class FrameCallbackTicker implements Choreographer.FrameCallback {

    public final FrameRateMeter meter;

    public FrameCallbackTicker(FrameRateMeter meter) {
        this.meter = meter;
    }

    @Override
    public final void doFrame(long trigger) {
        // Returning before the re-post at the end stops the callback chain once running is false.
        if (!meter.running) {
            return;
        }

        if (meter.firstFrameTimeNanos == 0L) {
            meter.firstFrameTimeNanos = trigger;
        }

        if (meter.lastFrameTimeNanos != 0L) {
            long delta = trigger - meter.lastFrameTimeNanos;
            meter.lastFrameIntervalMs = (double) delta / 1000000L;
            // An interval above 24 ms counts as jank; for example, a 33,000,000 ns delta gives
            // 33.0 ms.
            if (meter.lastFrameIntervalMs > 24) meter.jankFrames++;
        }
        meter.lastFrameTimeNanos = trigger;

        meter.framesSinceSample++;
        long usedFrameTimeNanos = trigger - meter.firstFrameTimeNanos;
        // Recompute the frame rate every half second.
        if (usedFrameTimeNanos >= 500000000L) {
            // For example, 30 frames over 500,000,000 ns gives 60.0 fps; the counter and the
            // window start then reset to this frame.
            meter.fps = meter.framesSinceSample * 1E09 / usedFrameTimeNanos;
            meter.framesSinceSample = 0;
            meter.firstFrameTimeNanos = trigger;
            meter.invalidate();
        }
        Choreographer.getInstance().postFrameCallback(this);
    }

}

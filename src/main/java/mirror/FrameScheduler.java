/*
 * Choreographer frame callback for a FrameTicker. Each frame it clears the scheduled flag. While
 * the ticker runs, it consumes one pending request, increments the frame count and passes the new
 * count to onFrame.
 */
package mirror;

import android.view.Choreographer;

public final class FrameScheduler implements Choreographer.FrameCallback {
  public final FrameTicker owner;

  public FrameScheduler(FrameTicker owner) {
    this.owner = owner;
  }

  @Override
  public final void doFrame(long frameTimeNanos) {
    this.owner.frameScheduled.set(false);
    if (this.owner.running.get()) {
      if (this.owner.pending.compareAndSet(true, false)) {
        this.owner.frameCount.incrementAndGet();
        FrameTicker ticker = this.owner;
        ticker.onFrame.invoke(ticker.frameCount.get());
      }
      // If pending was set again, for example during onFrame, another frame is requested.
      if (this.owner.pending.get()) {
        this.owner.scheduleFrame();
      }
    }
  }
}

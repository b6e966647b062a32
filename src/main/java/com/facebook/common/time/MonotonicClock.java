package com.facebook.common.time;

import com.facebook.common.internal.DoNotStrip;
import com.facebook.infer.annotation.Nullsafe;

import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.ThreadSafe;

/** A monotonic clock */
@Nullsafe(Nullsafe.Mode.LOCAL)
@ThreadSafe
public interface MonotonicClock {
  /**
   * Returns the monotonic time in milliseconds.
   */
  @DoNotStrip
  default long now() {
    // Truncates toward zero: 1999999 ns gives 1 ms.
    return TimeUnit.NANOSECONDS.toMillis(nowNanos());
  }

  /**
   * Returns the monotonic time in nanoseconds.
   */
  @DoNotStrip
  long nowNanos();

  /**
   * @param clock a {@link Clock} instance
   * @return a {@link MonotonicClock} which wraps the Clock. This ensures that {@link
   *     MonotonicClock#now} never decreases.
   */
  static MonotonicClock of(final Clock clock) {
    return new MonotonicClockWrapper(clock);
  }

  final class MonotonicClockWrapper implements MonotonicClock {

    private final Clock clock;
    private long lastTime;

    @Override
    public long now() {
      long curTime = clock.now();
      // Keeping the larger of the last and current readings means a clock that steps backwards
      // repeats the previous value instead of going down.
      return lastTime = Math.max(lastTime, curTime);
    }

    @Override
    public long nowNanos() {
      // Derived from milliseconds, so precision is whole milliseconds: 1500 ms gives 1500000000
      // ns.
      return TimeUnit.MILLISECONDS.toNanos(now());
    }

    private MonotonicClockWrapper(Clock clock) {
      this.clock = clock;
      lastTime = clock.now();
    }
  }
}

/*
 * Stores a Duration in a Parcel as one Long nanosecond count and rebuilds it on read.
 */
package co.evrato.sdk.launcherkit

import android.os.Parcel
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.parcelize.Parceler

object DurationParceler : Parceler<Duration> {
  override fun create(parcel: Parcel) = parcel.readLong().toDuration(DurationUnit.NANOSECONDS)

  /**
   * inWholeNanoseconds clamps out-of-range durations.
   */
  override fun Duration.write(parcel: Parcel, flags: Int) = parcel.writeLong(
      this.inWholeNanoseconds,
  )
}

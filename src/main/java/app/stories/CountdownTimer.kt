/*
 * Counts a fixed period down in tickInterval steps on Dispatchers.IO and exposes what is left in
 * remaining. TickerLoop does the stepping and reads and writes remaining and the callbacks
 * directly, so they are shared state. pause cancels the job but keeps remaining, so the next start
 * resumes from there.
 */
package app.stories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CountdownTimer(
    private val scope: CoroutineScope,
    val periodDuration: Duration,
    val tickInterval: Duration,
    val onPeriodFinished: () -> Unit,
    val onTick: (Duration) -> Unit
) {
    private var job: Job? = null
    private val dispatcher = Dispatchers.IO
    /**
     * This starts at zero, so the first start resets it to the full periodDuration.
     */
    val remaining = MutableStateFlow(0.toDuration(DurationUnit.MILLISECONDS))
    init {
        remaining.asStateFlow()
    }

    /** Runs the timer (TickerLoop) from where it stands, a new period when none is left; no-op while running. */
    fun start() {
        if (job?.isActive == true) return
        if (remaining.value <= Duration.ZERO) resetTime()
        job = scope.launch(dispatcher) { TickerLoop(this@CountdownTimer).run(this) }
    }

    fun pause() {
        job?.cancel()
    }

    /** The period starts again. */
    fun resetTime() {
        remaining.value = periodDuration
    }
}

/*
 * Drives a CountdownTimer until its coroutine is cancelled. Each pass waits one tickInterval,
 * subtracts it from remaining and reports the new value. At zero or below it calls
 * onPeriodFinished and refills the period.
 */
package app.stories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class TickerLoop(private val timer: CountdownTimer) {

    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            if (timer.remaining.value.inWholeMilliseconds <= 0L) {
                // Period elapsed: notify and start the next period without a tick.
                timer.onPeriodFinished()
                timer.remaining.value = timer.periodDuration
            } else {
                delay(timer.tickInterval)
                // With a 5 s period and a 1 s interval, the ticks report 4, 3, 2, 1 and 0 s. With
                // a 2 s interval the ticks report 3, 1 and -1 s, and below zero still ends the
                // period.
                timer.remaining.value -= timer.tickInterval
                timer.onTick(timer.remaining.value)
            }
        }
    }
}

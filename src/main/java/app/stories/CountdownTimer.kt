package app.stories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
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
    private var job: Job = Job()
    private val dispatcher = Dispatchers.IO
    val remaining = MutableStateFlow(0.toDuration(DurationUnit.MILLISECONDS))
    init {
        remaining.asStateFlow()
    }
}

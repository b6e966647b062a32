package com.ixlalia.match.matches

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Sample content: the date row of a live match.
internal object MatchesScreenLambda1 : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-161861178, changed, -1, "com.ixlalia.match.matches.ComposableSingletons\$MatchesScreenKt.lambda-1.<anonymous> (MatchesScreen.kt:596)")
            }
            MatchesScreenKt.matchDateView("Friday", "14. June", "21:00", MatchData.SimpleMatchState.LIVE, composer, 3510)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }
}

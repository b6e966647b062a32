package com.ixlalia.match.matches

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Sample content: the live badge.
internal object MatchesScreenLambda2 : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1621898550, changed, -1, "com.ixlalia.match.matches.ComposableSingletons\$MatchesScreenKt.lambda-2.<anonymous> (MatchesScreen.kt:604)")
            }
            MatchesScreenKt.liveBadgeView(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }
}

package com.ixlalia.match.matches

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Sample content: a matchday title with the default modifier.
internal object MatchesScreenLambda3 : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(918567220, changed, -1, "com.ixlalia.match.matches.ComposableSingletons\$MatchesScreenKt.lambda-3.<anonymous> (MatchesScreen.kt:635)")
            }
            MatchesScreenKt.matchDayTitleView(null, "Group stage - Matchday 1", composer, 48, 1)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }
}

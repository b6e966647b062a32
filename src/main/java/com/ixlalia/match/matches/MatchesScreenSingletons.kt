package com.ixlalia.match.matches

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambdas of the matches screen, created once and shared.
@Suppress("UNCHECKED_CAST")
object MatchesScreenSingletons {
    internal val lambda1: (Composer, Int) -> Unit =
        composableLambdaInstance(-161861178, false, MatchesScreenLambda1) as (Composer, Int) -> Unit

    internal val lambda2: (Composer, Int) -> Unit =
        composableLambdaInstance(-1621898550, false, MatchesScreenLambda2) as (Composer, Int) -> Unit

    internal val lambda3: (Composer, Int) -> Unit =
        composableLambdaInstance(918567220, false, MatchesScreenLambda3) as (Composer, Int) -> Unit
}

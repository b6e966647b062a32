package com.ixlalia.match.matches

import androidx.compose.runtime.Composable

// Composable lambdas of the matches screen, created once and shared.
object MatchesScreenSingletons {
    /**
     * Each lambda is built once with the object, so every caller reuses the same instance.
     */
    internal val lambda1: @Composable () -> Unit = { MatchesScreenLambda1() }

    internal val lambda2: @Composable () -> Unit = { MatchesScreenLambda2() }

    internal val lambda3: @Composable () -> Unit = { MatchesScreenLambda3() }
}

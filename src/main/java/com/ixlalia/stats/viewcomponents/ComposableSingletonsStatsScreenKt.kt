/*
 * Holds one composable lambda that renders the no-stats placeholder content.
 */
package com.ixlalia.stats.viewcomponents

import androidx.compose.runtime.Composable

internal object ComposableSingletonsStatsScreenKt {
    val lambda1: @Composable () -> Unit = { StatsScreenLambda.renderContent() }
}

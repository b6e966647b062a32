/*
 * Declares a stats screen composable wrapped in DflTheme, plus a preview of it.
 */
package com.ixlalia.stats.viewcomponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ixlalia.ui.compose.theme.DflTheme

@Composable
fun StatsScreen() = DflTheme {
}

@Preview
@Composable
fun StatsScreenPreview() = StatsScreen()

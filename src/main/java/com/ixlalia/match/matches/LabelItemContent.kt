package com.ixlalia.match.matches

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Lazy list item showing a matchday label; every label after the first gets extra padding.
internal class LabelItemContent(private val labelIndex: Int, private val label: String) {
    /**
     * Padding applies on all sides; index 0 gets none so the first label sits flush with the list.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) = MatchDayTitleView(modifier = Modifier.padding(if (labelIndex > 0) 22.dp else 0.dp), label)
}

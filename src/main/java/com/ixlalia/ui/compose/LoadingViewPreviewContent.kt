package com.ixlalia.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ixlalia.ui.compose.theme.DflTheme

@Preview
@Composable
private fun LoadingViewPreview() = DflTheme(content = LoadingViewContent.INSTANCE)

/**
 * Composable lambda that renders the loading view's preview (kept for
 * `ComposableSingletons$LoadingViewKt.lambda_1`).
 */
internal object LoadingViewPreviewContent {
    @JvmField
    val INSTANCE: @Composable () -> Unit = { LoadingViewPreview() }
}

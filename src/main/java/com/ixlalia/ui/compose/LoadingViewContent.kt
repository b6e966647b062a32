package com.ixlalia.ui.compose

import androidx.compose.runtime.Composable

/**
 * Composable lambda that renders [LoadingView] (the content of the loading view's preview, kept
 * for `ComposableSingletons$LoadingViewKt.lambda_2`).
 */
internal object LoadingViewContent {
    /**
     * JvmField makes INSTANCE a static field, read without a getter call.
     */
    @JvmField
    val INSTANCE: @Composable () -> Unit = { LoadingView() }
}

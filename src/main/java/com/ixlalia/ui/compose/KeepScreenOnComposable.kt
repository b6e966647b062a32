/*
 * Sets keepScreenOn on the hosting view while this composable is in composition, clears it on
 * dispose, and draws content in between.
 */
package com.ixlalia.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView

// Keeps the screen on while [content] is shown.
@Composable
fun KeepScreenOnComposable(content: @Composable () -> Unit) {
    val view = LocalView.current
    DisposableEffect(view) {
        view.keepScreenOn = true
        onDispose { view.keepScreenOn = false }
    }
    content()
}

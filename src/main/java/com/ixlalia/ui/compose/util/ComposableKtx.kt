/*
 * Compose helpers for click ripples, color parsing, themed button colors, window measurement,
 * light/dark value choice and conditional modifiers. None of them shares state with another. Only
 * clickableWithRipple keeps state across recompositions, through a remembered interaction source.
 * getWindowSize requires the composition's context to be an Activity.
 */
package com.ixlalia.ui.compose.util

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.window.layout.WindowMetricsCalculator

/**
 * The interaction source is remembered, so the same instance is used on every recomposition at
 * this call site. The ripple is bounded to the element only while enabled is true.
 */
@Composable
fun Modifier.clickableWithRipple(
    enabled: Boolean = true,
    onClick: () -> Unit
) = with(
    receiver = remember { MutableInteractionSource() },
    block = {
        clickable(
            interactionSource = this,
            indication = ripple(bounded = enabled),
            enabled = enabled
        ) {
            onClick()
        }
    }
)

/**
 * parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB". For example, "#80FF0000" gives
 * half-transparent red. A string it rejects returns fallback, which defaults to Transparent.
 */
fun composeColor(color: String, fallback: Color = Color.Transparent): Color {
    return try {
        Color(android.graphics.Color.parseColor(color))
    } catch (e: IllegalArgumentException) {
        fallback
    }
}

/**
 * The container stays surface whether the button is enabled or disabled. Only the content changes:
 * a disabled button uses onSurface at 38% alpha.
 */
@Composable
fun dflDefaultButtonColors(): ButtonColors = MaterialTheme.colorScheme.run {
    ButtonColors(
        containerColor = surface,
        contentColor = primary,
        disabledContainerColor = surface,
        disabledContentColor = onSurface.copy(alpha = 0.38f),
    )
}

/**
 * Throws ClassCastException if LocalContext is not an Activity. Nothing is remembered, so the
 * window is measured again on every recomposition.
 */
@Composable
fun getWindowSize(): WindowSize {
    val context = LocalContext.current
    val density = LocalDensity.current
    val activity = context as Activity
    val metrics =
        WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity)
    // Bounds are in pixels and are divided by the current density. For example, 1080 px at density
    // 2.75 is about 392.7 dp.
    val width = with(density) { metrics.bounds.width().toDp() }
    val height = with(density) { metrics.bounds.height().toDp() }
    return WindowSize(width = width, height = height)
}

/**
 * Follows the system dark-mode setting, not any theme the app applies itself.
 */
@Composable
fun <S> themed(lightValue: S, darkValue: S): S = if (isSystemInDarkTheme()) darkValue
else lightValue

/**
 * When condition is false and ifFalse is null, the receiver is returned unchanged.
 */
fun Modifier.thenIf(
    condition: Boolean,
    ifTrue: Modifier,
    ifFalse: Modifier? = null
) = if (condition) then(ifTrue) else if (ifFalse != null) then(ifFalse) else this

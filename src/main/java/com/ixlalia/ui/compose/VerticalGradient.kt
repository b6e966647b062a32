/*
 * Fills the modifier's area with a two-stop vertical gradient between the start colour at the
 * given alpha and full transparency.
 */
package com.ixlalia.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * A vertical fade from [startColor] (at [startAlpha]) to transparent, starting at the edge that
 * [verticalGradientDirection] names.
 */
@Composable
fun VerticalGradient(
    modifier: Modifier = Modifier,
    startAlpha: Float,
    verticalGradientDirection: GradientDirection,
    startColor: Color,
) {
    // copy replaces the colour's own alpha; for example, white with startAlpha 0.6 fades from 60%
    // white to clear.
    val solid = startColor.copy(alpha = startAlpha)
    val colors = when (verticalGradientDirection) {
        GradientDirection.TOP -> listOf(solid, Color.Transparent)
        // BOTTOM reverses the stops so that the solid end sits at the bottom edge.
        GradientDirection.BOTTOM -> listOf(Color.Transparent, solid)
    }
    Box(modifier = modifier.background(Brush.verticalGradient(colors)))
}

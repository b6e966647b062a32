/*
 * Holds the app's named text styles and maps them onto the Material 3 type scale. Some styles fill
 * more than one Material slot: h3 is both displaySmall and headlineLarge, h5 is both headlineSmall
 * and titleLarge, and interaction is every label size. The Alternative and Highlight variants,
 * body4, body5 and interactionTransform do not go into the Material Typography.
 */
package com.ixlalia.ui.compose.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

/**
 * Compose may treat an instance as unchanging, so composables that get the same instance can skip
 * recomposition.
 */
@Immutable
data class DflTypography(
    val h1: TextStyle,
    val h2: TextStyle,
    val h3: TextStyle,
    val h4: TextStyle,
    val h5: TextStyle,

    val h2Alternative: TextStyle,
    val h3Alternative: TextStyle,
    val h4Alternative: TextStyle,
    val h5Alternative: TextStyle,

    val subtitle1: TextStyle,
    val subtitle2: TextStyle,

    val body1: TextStyle,
    val body2: TextStyle,
    val body3: TextStyle,
    val body4: TextStyle,
    val body5: TextStyle,

    val body1Highlight: TextStyle,
    val body2Highlight: TextStyle,
    val body3Highlight: TextStyle,
    val body4Highlight: TextStyle,
    val body5Highlight: TextStyle,

    val interaction: TextStyle,

    val interactionTransform: TextStyle,
) {
    // Maps the DFL text styles onto the Material 3 type scale
    fun toMaterialTypography() = Typography(
        displayLarge = h1,
        displayMedium = h2,
        displaySmall = h3,
        headlineLarge = h3,
        headlineMedium = h4,
        headlineSmall = h5,

        titleLarge = h5,
        titleMedium = subtitle1,
        titleSmall = subtitle2,

        bodyLarge = body1,
        bodyMedium = body2,
        bodySmall = body3,

        labelLarge = interaction,
        labelMedium = interaction,
        labelSmall = interaction,
    )
}

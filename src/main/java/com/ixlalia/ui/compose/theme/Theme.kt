/*
 * Picks the light or dark colour set, either from a forced choice or from the system setting. It
 * supplies that set and the DFL typography through composition locals, and in parallel supplies a
 * Material 3 theme built from the same palette. Components read DFL colours from LocalDflColors
 * and Material roles from MaterialTheme, so both follow the same light or dark decision.
 */
package com.ixlalia.ui.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.FontWeight

/**
 * A static local, so a change in the provided set recomposes everything under the provider, which
 * suits rarely changing values. Readers outside DflTheme get the light set.
 */
val LocalDflColors = staticCompositionLocalOf { lightDflColors }

/**
 * Outside DflTheme this gives the same typography as inside, since only one typography is defined.
 */
val LocalDflTypography = staticCompositionLocalOf { dflTypography }

/**
 * The app's Compose theme: DFL colours (light or dark as the system says, unless [forcedTheme]
 * fixes one) and DFL typography, provided both as [DflTheme] values and as a Material 3 theme.
 */
@Composable
fun DflTheme(
    forcedTheme: ForcedTheme? = null,
    content: @Composable () -> Unit
) {
    // A forced theme overrides the device setting; null follows the system's dark mode.
    val darkTheme = when (forcedTheme) {
        ForcedTheme.LIGHT -> false
        ForcedTheme.DARK -> true
        null -> isSystemInDarkTheme()
    }
    val colors = if (darkTheme) darkDflColors else lightDflColors
    CompositionLocalProvider(
        LocalDflColors provides colors,
        LocalDflTypography provides dflTypography,
    ) {
        // The Material typography is converted from the same DFL typography, so Material text
        // components and DFL styles match.
        MaterialTheme(
            colorScheme = if (darkTheme) darkMaterialColors else lightMaterialColors,
            typography = dflTypography.toMaterialTypography(),
            shapes = dflShapes,
            content = content
        )
    }
}

/**
 * Only these roles are set; every other Material role keeps the defaults of lightColorScheme.
 */
private val lightMaterialColors: ColorScheme = lightColorScheme(
    primary = DflColor.bundesligaRed,
    onPrimary = DflColor.white,
    secondary = DflColor.bundesligaRed,
    onSecondary = DflColor.white,
    error = DflColor.red,
    background = DflColor.offWhite,
    onBackground = DflColor.softBlack,
    surface = DflColor.white,
    onSurface = DflColor.hardBlack,
)

/**
 * Primary, secondary and error stay the same reds as in light mode; only the backgrounds, surfaces
 * and their content colours switch.
 */
private val darkMaterialColors: ColorScheme = darkColorScheme(
    primary = DflColor.bundesligaRed,
    onPrimary = DflColor.white,
    secondary = DflColor.bundesligaRed,
    onSecondary = DflColor.white,
    error = DflColor.red,
    background = DflColor.hardBlack,
    onBackground = DflColor.offWhite,
    surface = DflColor.premiumBlack,
    onSurface = DflColor.white,
)

// The alternative headings use the regular (not condensed) typeface, the highlight bodies the bold cut.
internal val dflTypography: DflTypography = DflTextStyles.run {
    // Built once from DflTextStyles. The Alternative and Highlight entries are copies of the base
    // styles, so changing a base style also changes its variants.
    DflTypography(
        h1 = h1,
        h2 = h2,
        h3 = h3,
        h4 = h4,
        h5 = h5,
        h2Alternative = h2.copy(fontFamily = dflFont),
        h3Alternative = h3.copy(fontFamily = dflFont),
        h4Alternative = h4.copy(fontFamily = dflFont),
        h5Alternative = h5.copy(fontFamily = dflFont),
        subtitle1 = subtitle1,
        subtitle2 = subtitle2,
        body1 = body1,
        body2 = body2,
        body3 = body3,
        body4 = body4,
        body5 = body5,
        body1Highlight = body1.copy(fontWeight = FontWeight.Bold),
        body2Highlight = body2.copy(fontWeight = FontWeight.Bold),
        body3Highlight = body3.copy(fontWeight = FontWeight.Bold),
        body4Highlight = body4.copy(fontWeight = FontWeight.Bold),
        body5Highlight = body5.copy(fontWeight = FontWeight.Bold),
        interaction = interaction,
        // Compose has no text transform: callers upper-case the text themselves (see Button.kt).
        interactionTransform = interaction,
    )
}

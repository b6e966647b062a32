package com.ixlalia.ui.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

// The fixed DFL palette (the same values as src/main/res/values/colors.xml).
object DflColor {
    val white = Color(0xFFFFFFFF)
    val bundesligaRed = Color(0xFFD20515)
    val red = Color(0xFFE30613)
    val hardBlack = Color(0xFF0C0C0C)
    val premiumBlack = Color(0xFF1A1A1A)
    val softBlack = Color(0xFF1E1E1E)
    val anthrazit = Color(0xFF2B2B2B)
    val mediumGray = Color(0xFF8C8C8C)
    val gray = Color(0xFFA0A0A0)
    val lightGray = Color(0xFFE1E1E1)
    val offWhite = Color(0xFFF4F4F4)
}

// The theme-dependent colours behind DflTheme.colors; one set for light and one for dark mode.
@Immutable
data class DflColorTransitions(
    val headlineText: Color,
    val primaryText: Color,
    val secondaryText: Color,
    val highlightButton: Color,
    val primaryIcon: Color,
    val tertiaryIcon: Color,
    val sixthDivider: Color,
    val tertiaryBackground: Color,
)

// Light set, aligned with the view theme in values/themes.xml.
internal val lightDflColors = DflColorTransitions(
    headlineText = DflColor.hardBlack,
    primaryText = DflColor.softBlack,
    secondaryText = DflColor.mediumGray,
    highlightButton = DflColor.bundesligaRed,
    primaryIcon = DflColor.hardBlack,
    tertiaryIcon = DflColor.mediumGray,
    sixthDivider = DflColor.offWhite,
    tertiaryBackground = DflColor.white,
)

// Dark set, aligned with the view theme in values-night/themes.xml.
internal val darkDflColors = DflColorTransitions(
    headlineText = DflColor.white,
    primaryText = DflColor.offWhite,
    secondaryText = DflColor.gray,
    highlightButton = DflColor.bundesligaRed,
    primaryIcon = DflColor.white,
    tertiaryIcon = DflColor.gray,
    sixthDivider = DflColor.anthrazit,
    tertiaryBackground = DflColor.premiumBlack,
)

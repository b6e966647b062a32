/*
 * Names the two themes, light or dark, that can be forced.
 */
package com.ixlalia.ui.compose.theme

enum class ForcedTheme { LIGHT, DARK }

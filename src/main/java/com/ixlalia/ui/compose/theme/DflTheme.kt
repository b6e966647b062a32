/*
 * Gives composable code the typography and colors supplied by the nearest LocalDflTypography and
 * LocalDflColors providers.
 */
package com.ixlalia.ui.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object DflTheme {
    val typography: DflTypography
        /**
         * These getters can only be read during composition, since they read composition locals.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalDflTypography.current

    val colors: DflColorTransitions
        @Composable
        @ReadOnlyComposable
        get() = LocalDflColors.current
}

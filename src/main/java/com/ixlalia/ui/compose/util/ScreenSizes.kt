/*
 * Treats any screen wider than 600 dp as a tablet.
 */
package com.ixlalia.ui.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

@Composable
fun isTablet(): Boolean = LocalConfiguration.current.screenWidthDp > 600

/*
 * Holds a window's width and height in dp. aspectRatio is width divided by height, computed once
 * at construction.
 */
package com.ixlalia.ui.compose.util

import androidx.compose.ui.unit.Dp

data class WindowSize(val width: Dp, val height: Dp) {
	val aspectRatio: Float = width.value / height.value
}

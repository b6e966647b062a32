/*
 * Holds one captured composition node's name, pixel size, density, layout direction, offset, child
 * nodes, content alpha and mask flag as a single value.
 */
package com.amplitude

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

data class CompositionData(
    val nodeName: String,
    val width: Int,
    val height: Int,
    val density: Density,
    val layoutDirection: LayoutDirection,
    val offset: Offset,
    val nodes: ArrayList<Any>,
    val contentAlpha: Float,
    val isNodeMasked: Boolean
)

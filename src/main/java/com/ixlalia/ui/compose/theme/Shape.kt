package com.ixlalia.ui.compose.theme

import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.material3.Shapes

/**
 * Material shapes with zero cut corners, so small, medium and large stay square.
 */
val dflShapes = Shapes(
    small = CutCornerShape(0),
    medium = CutCornerShape(0),
    large = CutCornerShape(0),
)

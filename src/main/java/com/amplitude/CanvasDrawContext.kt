package com.amplitude

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas

// The canvas a CanvasDrawTransform draws on, with the size of the area drawn (an inset shrinks it).
class CanvasDrawContext(
    val canvas: Canvas,
    var size: Size,
)

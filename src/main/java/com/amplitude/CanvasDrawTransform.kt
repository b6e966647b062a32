/*
 * Implements Compose DrawTransform on a CanvasDrawContext: clip, rotate, scale, translate and
 * matrix calls go straight to its canvas, while inset also shrinks its size so later drawing sees
 * the smaller bounds.
 */
package com.amplitude

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawTransform

/**
 * [DrawTransform] that applies its operations to the canvas and size of [drawScope].
 */
class CanvasDrawTransform(private val drawScope: CanvasDrawContext) : DrawTransform {
    override val center: Offset
        get() = drawScope.size.center

    override val size: Size
        get() = drawScope.size

    override fun clipPath(
        path: Path,
        clipOp: ClipOp,
    ) {
        drawScope.canvas.clipPath(path, clipOp)
    }

    override fun clipRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        clipOp: ClipOp,
    ) {
        drawScope.canvas.clipRect(left, top, right, bottom, clipOp)
    }

    override fun inset(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
    ) {
        val canvas = drawScope.canvas
        val drawContext = drawScope
        with(drawContext) {
            // Example: a 100x50 area with left 10, right 20, top 5 and bottom 5 becomes 70x40.
            val updatedSize =
                Size(
                    size.width - (left + right),
                    size.height - (top + bottom),
                )
            // Oversized insets throw IllegalArgumentException here, before the size or the canvas
            // is changed.
            require(updatedSize.width >= 0 && updatedSize.height >= 0) {
                "Width and height must be greater than or equal to zero"
            }
            this.size = updatedSize
            // Moves the origin so the inset area starts at 0,0.
            canvas.translate(left, top)
        }
    }

    override fun rotate(
        degrees: Float,
        pivot: Offset,
    ) {
        val canvas = drawScope.canvas
        // Translating to the pivot, rotating, then translating back makes the rotation turn about
        // the pivot instead of the canvas origin.
        with(pivot) {
            canvas.translate(x, y)
            canvas.rotate(degrees)
            canvas.translate(-x, -y)
        }
    }

    override fun scale(
        scaleX: Float,
        scaleY: Float,
        pivot: Offset,
    ) {
        val canvas = drawScope.canvas
        // Same pivot pattern as rotate, so the pivot point stays fixed while scaling.
        with(pivot) {
            canvas.translate(x, y)
            canvas.scale(scaleX, scaleY)
            canvas.translate(-x, -y)
        }
    }

    override fun transform(matrix: Matrix) {
        // Concatenation combines the matrix with earlier transforms instead of replacing them.
        drawScope.canvas.concat(matrix)
    }

    override fun translate(
        left: Float,
        top: Float,
    ) {
        drawScope.canvas.translate(left, top)
    }
}

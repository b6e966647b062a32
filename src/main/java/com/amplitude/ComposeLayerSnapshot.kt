/*
 * Records each draw modifier of a Compose layout node into an Android Picture at 0.4 scale when
 * the snapshot is built, then turns those pictures into one encoded string on the first useful
 * renderCache call. When the node is masked, drawing goes through a redacting canvas. Alpha from
 * graphics layers met earlier in the node list is multiplied into each later drawer's scope.
 * renderCache uses a pooled software bitmap, or a RenderNode read back on the GPU if any picture
 * needs hardware acceleration, and it empties the picture list every time, so later calls just
 * return cachedKey.
 */
package com.amplitude

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.HardwareRenderer
import android.graphics.Picture
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.RenderNode
import android.hardware.HardwareBuffer
import android.media.Image
import android.media.ImageReader
import androidx.compose.ui.layout.boundsInParent

class ComposeLayerSnapshot(
    compositionData: CompositionData,
    logger: ReplayLogger,
) : ViewStringProvider {
    companion object {
        private const val COMPOSE_WINDOW_SCALE = 0.4f
    }

    val nodeName = compositionData.nodeName
    val width = compositionData.width
    val height = compositionData.height
    val origin = compositionData.offset
    /**
     * Example: width 1000 gives 400. If either side truncates to 0 (a width of 2 gives 0.8, then
     * 0), nothing is recorded and renderCache returns null.
     */
    val scaledWidth = (width * COMPOSE_WINDOW_SCALE).toInt()
    val scaledHeight = (height * COMPOSE_WINDOW_SCALE).toInt()

    val pictures = ArrayList<PositionedPicture>()
    var cachedKey: String? = null

    init {
        if (scaledWidth > 0 && scaledHeight > 0) {
            // This is never reset. A layer alpha of 0.5 met before the first drawer also halves
            // the alpha of every drawer that follows it.
            var accumulatedAlpha = compositionData.contentAlpha

            for (nodeInfo in compositionData.nodes.filterIsInstance<ModifierNodeData>()) {
                val drawer = nodeInfo.drawModifierNode
                if (drawer != null) {
                    val rect = nodeInfo.modifierData.info.coordinates.boundsInParent()

                    val w = ((rect.right - rect.left) * COMPOSE_WINDOW_SCALE).toInt()
                    val h = ((rect.bottom - rect.top) * COMPOSE_WINDOW_SCALE).toInt()

                    val pic = Picture()
                    val canvas = if (compositionData.isNodeMasked) {
                        RedactingCanvas(pic.beginRecording(w, h))
                    } else {
                        pic.beginRecording(w, h)
                    }
                    val composeCanvas = androidx.compose.ui.graphics.Canvas(canvas)
                    val drawContext = SessionReplayScope(
                        compositionData.density,
                        compositionData.layoutDirection,
                        composeCanvas,
                        rect.size,
                    )
                    val drawScope = ReplayDrawScope(drawContext)
                    drawScope.alpha *= accumulatedAlpha

                    composeCanvas.scale(COMPOSE_WINDOW_SCALE, COMPOSE_WINDOW_SCALE)

                    // A failing drawer is only logged. Its picture is still ended and added, and
                    // it may be partial.
                    try {
                        drawer.draw(drawScope)
                    } catch (t : Exception) {
                        logger.warn(DrawError(t))
                    }
                    pic.endRecording()

                    val p = PositionedPicture(pic, rect.topLeft)
                    pictures.add(p)
                } else {
                    nodeInfo.modifierData.graphicsLayerScope?.let {
                        accumulatedAlpha *= it.alpha
                    }
                }
            }
        }
    }

    override fun renderCache(viewCache: MaskedViewCache, logger: ReplayLogger): String? {
        var bitmap: Bitmap? = null
        try {
            // If a key already exists or nothing was recorded, no drawing happens and the existing
            // key (possibly null) is returned.
            if (cachedKey == null && pictures.isNotEmpty()) {
                if (pictures.any { it.picture.requiresHardwareAcceleration() }) {
                    logger.log(HardwareRenderLog(this))
                    renderHardware()
                } else {
                    logger.log(SoftwareRenderLog(this))
                    bitmap = viewCache.obtainBitmap(scaledWidth, scaledHeight)
                    val c = Canvas(bitmap)
                    drawPictures(c)
                    cachedKey = BitmapEncoder.encode(bitmap)
                    // Clears the pixels before the bitmap goes back to the pool, so the next user
                    // starts from transparent.
                    c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                }
            }
        } catch (t: Throwable) {
            logger.log(t, RenderLogMessages.renderFailed)
            return cachedKey
        } finally {
            // This runs on success and on failure, so the recorded pictures are drawn at most
            // once.
            pictures.clear()
        }
        bitmap?.let { viewCache.bitmapPool.value.release(it) }
        return cachedKey
    }

    private fun drawPictures(canvas: Canvas) {
        for (p in pictures) {
            // Saving and restoring per picture keeps each translation from adding to the next one.
            val count = canvas.save()
            try {
                // Positions are relative to the node origin and then scaled. Example: topLeft
                // (100,50) with origin (20,10) gives (80,40) × 0.4 = (32,16).
                val pos = (p.topLeft - origin) * COMPOSE_WINDOW_SCALE
                canvas.translate(pos.x, pos.y)
                canvas.drawPicture(p.picture)
            } finally {
                canvas.restoreToCount(count)
            }
        }
    }

    // Pictures that need hardware acceleration are drawn into a RenderNode and read back through an ImageReader.
    private fun renderHardware() {
        // The root node covers the whole scaled area at (0,0), the same canvas space as the
        // software path.
        val parent = RenderNode(nodeName)
        parent.setPosition(0, 0, scaledWidth, scaledHeight)
        val c = parent.beginRecording()
        drawPictures(c)
        parent.endRecording()

        var imageReader: ImageReader? = null
        var renderer: HardwareRenderer? = null
        var image: Image? = null
        var hb: HardwareBuffer? = null

        try {
            @Suppress("WrongConstant")
            imageReader = ImageReader.newInstance(
                scaledWidth,
                scaledHeight,
                PixelFormat.RGBA_8888,
                1,
                HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE or HardwareBuffer.USAGE_GPU_COLOR_OUTPUT,
            )
            renderer = HardwareRenderer()
            renderer.setSurface(imageReader.surface)
            renderer.setContentRoot(parent)

            val request = renderer.createRenderRequest()
            // Waiting for present means the frame is in the ImageReader before acquireNextImage
            // runs.
            request.setWaitForPresent(true)
            request.syncAndDraw()

            image = imageReader.acquireNextImage() ?: throw RuntimeException("No Image")
            hb = image.hardwareBuffer ?: throw RuntimeException("No HardwareBuffer")
            val bitmap = Bitmap.wrapHardwareBuffer(hb, null) ?: throw RuntimeException("Create Bitmap Failed")
            cachedKey = BitmapEncoder.encode(bitmap)
        } finally {
            // Resources are released whether or not reading back succeeded, and the root node's
            // display list is dropped last.
            hb?.close()
            image?.close()
            renderer?.destroy()
            imageReader?.close()
            parent.discardDisplayList()
        }
    }
}

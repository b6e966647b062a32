/*
 * Decides whether a view should be masked and caches a MaskedViewEntry per view key, reusing it
 * until its recording mode marks it stale. resolveMaskedView checks the cache first, then applies
 * explicit tags and the privacy mask level. Each new entry receives this cache. obtainBitmap lends
 * bitmaps from a pool created on first use. A PixelCopyThread starts at construction and runs
 * until stopThread is called.
 */
package com.amplitude

import android.graphics.Bitmap
import android.os.HandlerThread
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.collection.LruCache
import com.amplitude.android.sessionreplay.config.MaskLevel
import com.amplitude.android.sessionreplay.config.PrivacyConfig

class MaskedViewCache(
    var privacyConfig: PrivacyConfig,
    private val logger: ReplayLogger,
) {
    /**
     * Holds at most 1000 entries and evicts the least recently used entry first.
     */
    private val viewCache = LruCache<Int, Any>(1000)
    private val bitmapPool by lazy(BitmapPoolFactory)
    private val visibilityChecker = VisibilityChecker()
    private val thread = HandlerThread("PixelCopyThread").also { it.start() }
    private val bitmapIndex by lazy(MapFactory)

    fun obtainBitmap(
        width: Int,
        height: Int,
    ): Bitmap = bitmapPool.obtain(width, height)

    fun resolveMaskedView(
        view: View,
        viewKey: Int,
        tag: String?,
    ): MaskedViewEntry {
        val maskedEntry = viewCache.get(viewKey) as? MaskedViewEntry
        var needsUpdate = visibilityChecker.isVisible(view)

        // cache exists
        if (maskedEntry != null) {
            // For example, a StaticMasked entry that is 500 ms old with a 1000 ms interval is
            // reused even when visible. AnimationAssisted and Video entries refresh after 1000 ms
            // whatever their visibility, and other modes are never refreshed.
            needsUpdate =
                when (maskedEntry.mode) {
                    // visible views refresh once their update interval has passed
                    RecordingMode.StaticMasked ->
                        needsUpdate && System.currentTimeMillis() - maskedEntry.createdAt > maskedEntry.updateInterval
                    RecordingMode.Regular -> needsUpdate
                    // refresh once the cached entry is older than one second
                    RecordingMode.AnimationAssisted, RecordingMode.Video ->
                        System.currentTimeMillis() - maskedEntry.createdAt > 1000
                    else -> false
                }

            if (!needsUpdate) {
                // use cache
                return maskedEntry
            }
        }

        // Tags must match exactly, including case. Without one of these tags the mask level
        // decides, and a null level never masks.
        val shouldMask =
            when (tag) {
                "amp-unmask" -> false
                "amp-mask" -> true
                else ->
                    when (privacyConfig.maskLevel) {
                        MaskLevel.LIGHT -> view.shouldMask()
                        MaskLevel.MEDIUM -> view.shouldMask() || view is EditText
                        MaskLevel.CONSERVATIVE -> view.shouldMask() || view is EditText || view is TextView
                        null -> false
                    }
            }

        // Reached on a cache miss or a stale entry; the new entry replaces any old one under the
        // same key.
        return MaskedViewEntry(
            view,
            logger,
            shouldMask,
            this,
        ).also { viewCache.put(viewKey, it) }
    }

    fun stopThread() {
        thread.quitSafely()
    }
}

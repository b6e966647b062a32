/*
 * An LRU cache whose size is counted in bitmap bytes, so maxSize is a byte budget. Keys and values
 * are both bitmaps.
 */
package com.amplitude

import android.graphics.Bitmap
import android.util.LruCache

class BitmapLruCache(
    private val bitmapPool: BitmapPool,
    maxSize: Int,
) : LruCache<Bitmap, Bitmap>(maxSize) {
    override fun entryRemoved(
        evicted: Boolean,
        key: Bitmap,
        oldValue: Bitmap,
        newValue: Bitmap?,
    ) {
        // Only entries removed without a replacement leave the pool's size bucket
        if (newValue == null) {
            // The pool groups bitmaps by width and height, so the key's dimensions find its
            // bucket.
            bitmapPool.bitmapsBySize[BitmapPool.sizeKey(key.width, key.height)]?.remove(key)
        }
    }

    override fun sizeOf(key: Bitmap, value: Bitmap): Int = value.byteCount
}

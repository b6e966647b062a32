package com.amplitude

import android.graphics.Bitmap

// Bitmaps kept for reuse, grouped by their size (sizeKey of width and height); maxSize is the pool's
// budget in bytes.
class BitmapPool(val maxSize: Int) {
    val bitmapsBySize = HashMap<Long, MutableList<Bitmap>>()

    companion object {
        fun sizeKey(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
    }
}

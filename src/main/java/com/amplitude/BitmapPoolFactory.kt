/*
 * Builds a BitmapPool sized to one fifth of the maximum heap, in bytes.
 */
package com.amplitude

object BitmapPoolFactory : () -> BitmapPool {
    override fun invoke(): BitmapPool {
        val maxMemory = Runtime.getRuntime().maxMemory() / 5
        return BitmapPool(maxMemory.toInt())
    }
}

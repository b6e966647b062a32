/*
 * Static helpers that convert between dp and pixels using the screen density, and that read
 * bitmaps and text from app assets or classpath resources. The asset bitmap reader and the
 * classpath reader turn an IOException into null, while the asset text reader lets it propagate to
 * the caller.
 */
package com.ixlalia

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.DisplayMetrics
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class Utils {
    companion object {

        fun convertDpToPixel(dp: Float, context: Context): Float {
            val resources = context.resources
            val displayMetrics = resources.displayMetrics
            // The scale is densityDpi over the 160 dpi baseline; at 480 dpi the factor is 3, so 10
            // dp becomes 30 px.
            return dp * (displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())
        }

        fun convertPixelsToDp(px: Int, context: Context): Float {
            val resources = context.resources
            val displayMetrics = resources.displayMetrics
            // This is the inverse of convertDpToPixel: at 480 dpi, 30 px gives 10 dp.
            return px / (displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())
        }

        fun getBitmapFromAsset(context: Context, filePath: String): Bitmap? {
            val assetManager = context.assets

            var bitmap: Bitmap? = null
            try {
                val `is` = assetManager.open(filePath)
                // decodeStream also returns null when the data cannot be decoded as an image.
                bitmap = BitmapFactory.decodeStream(`is`)
            } catch (e: IOException) {
                // an asset that cannot be opened yields null
            }

            return bitmap
        }

        @Throws(IOException::class)
        fun loadStringFromAssets(assets: AssetManager, fileName: String): String {
            return assets.open(fileName).bufferedReader().readText()
        }

        fun readTextFromResources(responsePath: String): String? {
            return try {
                val bufferedReader = BufferedReader(
                    InputStreamReader(
                        ClassLoader
                            .getSystemClassLoader()
                            .getResourceAsStream(responsePath)
                    )
                )
                bufferedReader.readText()
            } catch (e: IOException) {
                null
            }
        }
    }

}

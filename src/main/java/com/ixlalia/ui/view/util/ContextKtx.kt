/*
 * Context extensions for converting dp to pixels, checking screen size and theme, looking up
 * resources by name, and starting implicit intents with a toast when no app can take them.
 */
package com.ixlalia.ui.view.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import android.widget.Toast
import com.ixlalia.ui.R

fun Context.convertDpToPixel(dp: Float): Float {
    // The scale is densityDpi divided by DENSITY_DEFAULT (160); for example, 10 dp at 480 dpi
    // gives 30 px.
    val pixel = dp * (this.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    return pixel
}

fun Context.deviceWidthBelow(widthInDp: Float): Boolean {
    // Compares the raw pixel width of the display against the dp threshold after converting it to
    // pixels.
    return this.resources.displayMetrics.widthPixels < this.convertDpToPixel(widthInDp)
}

fun Context.isNightModeOn(): Boolean {
    return when (this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_YES -> true
        Configuration.UI_MODE_NIGHT_NO -> false
        // An undefined night mode is treated the same as day.
        Configuration.UI_MODE_NIGHT_UNDEFINED -> false
        else -> false
    }
}

fun Context.isSystemThemeSupported(): Boolean {
    // True from API 28 (P) upward; the Context itself is not read.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
}

fun Context.isTablet(): Boolean {
    // Read from a boolean resource, so the answer follows resource qualifiers.
    return this.theme.resources.getBoolean(R.bool.isTablet)
}

@SuppressLint("DiscouragedApi")
fun Context.getDrawableResourceId(resourceName: String): Int {
    // getIdentifier returns 0 when no drawable of that name exists in this package.
    return this.resources.getIdentifier(
        resourceName,
        "drawable",
        this.packageName
    )
}

@SuppressLint("DiscouragedApi")
fun Context.getStringResourceId(resourceName: String): Int {
    return this.resources.getIdentifier(
        resourceName,
        "string",
        this.packageName
    )
}

fun Context.handleImplicitIntent(intent: Intent) {
    // Without this check, startActivity would throw ActivityNotFoundException when nothing handles
    // the intent.
    when (intent.resolveActivity(packageManager)) {
        null -> {
            Toast.makeText(this, getString(R.string.no_appTarget_avaliable_message), Toast.LENGTH_SHORT).show()
        }
        else -> {
            startActivity(intent)
        }
    }
}

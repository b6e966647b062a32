package com.ixlalia.ui.view.util

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

fun View.applyColor(colorString: String) = run {
    // parseColor throws IllegalArgumentException for unparseable strings.
    val color = Color.parseColor(colorString)
    this.background = color.toBackgroundDrawable(this.context)
}

fun View.fade(value: Float, fadeDuration: Long, fadeStartDelay: Long = 0) {
    animate().apply {
        // Cancels any running fade so the new one starts from the current alpha.
        cancel()
        interpolator = LinearInterpolator()
        duration = fadeDuration
        alpha(value)
        startDelay = fadeStartDelay
        start()
    }
}

/**
 * Safe version of updateLayoutParams:
 *
 *   block only runs if the layout params are of type T - reified type T for simplified syntax
 */
inline fun <reified T : ViewGroup.LayoutParams> View.safeUpdateLayoutParams(block: T.() -> Unit) {
    val lp = layoutParams
    if (lp is T) {
        block(lp)
        // Reassigning triggers a relayout; params of another type leave the view untouched.
        layoutParams = lp
    }
}

/*
 * Gives a WebView a top margin in dp, applied only when its layout params are FrameLayout ones.
 */
package com.ixlalia.ui.view.util

import android.webkit.WebView
import android.widget.FrameLayout

fun WebView.addTopMargin(topMarginDp: Float) {
    val topMarginPx = context.convertDpToPixel(topMarginDp).toInt()
    val layoutParams = layoutParams
    if (layoutParams is FrameLayout.LayoutParams) {
        layoutParams.topMargin = topMarginPx
        // Reassigning the params makes the view pick up the new margin.
        this.layoutParams = layoutParams
    }
}

/*
 * Sets the background from a hex colour, and null or empty leaves it unchanged.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.Color
import android.view.View

internal fun View.setBackgroundFromHex(colorHex: String?) {
    if (colorHex.isNullOrEmpty().not()) setBackgroundColor(Color.parseColor(colorHex))
}

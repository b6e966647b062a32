/*
 * Tints a drawable with a colour given as a hex string.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.Color
import android.graphics.drawable.Drawable

internal fun Drawable.applyTintColor(colorHex: String?) =
        setTint(Color.parseColor(colorHex))

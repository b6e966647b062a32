/*
 * Tints a switch's track and thumb from hex strings. When a colour is null or empty, it falls back
 * to the light grey and content text colour resources.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.Color
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.lansano.otpublishers.headless.ResourceIds

internal fun SwitchCompat.applySwitchColors(trackColor: String?, thumbColor: String?) {
    // Each drawable is tinted on its own, so a missing track colour does not affect the thumb.
    if (trackColor.isNullOrEmpty().not()) {
        trackDrawable.setTint(Color.parseColor(trackColor))
    } else {
        trackDrawable.setTint(ContextCompat.getColor(context, ResourceIds.color.light_greyOT))
    }

    if (thumbColor.isNullOrEmpty().not()) {
        thumbDrawable.setTint(Color.parseColor(thumbColor))
    } else {
        thumbDrawable.setTint(
            ContextCompat.getColor(context, ResourceIds.color.contentTextColorOT)
        )
    }
}

/*
 * Styles a Button from font and button properties. applyButtonStyle sets the typeface through
 * applyTitleFont, then the text size and text colour, and finally hands background and border work
 * to TextAlignParser. applyTitleFont prefers a typeface registered in the OTConfiguration map
 * under the property's key. Only when no such typeface is found does it build one from the font
 * family, or from the current typeface if there is no family.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.Color
import android.graphics.Typeface
import android.widget.Button
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.Helper.TextAlignParser
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.FontProperty

internal fun Button.applyTitleFont(
    titleFontProperty: FontProperty,
    otConfiguration: OTConfiguration?
) {
    titleFontProperty.run {
        val typeFaceKey = titleFontProperty.typeFaceKey
        var customTypeface: Typeface? = null
        if (typeFaceKey?.isNotEmpty() == true && otConfiguration != null) {
            customTypeface = otConfiguration.getOtTypeFaceMap(typeFaceKey)
        }
        // Returning here skips the style and family handling, so a mapped typeface is used exactly
        // as stored.
        if (customTypeface != null) {
            typeface = customTypeface
            return
        }
        val tf = typeface
        // A style of -1 means "keep the button's current style"
        val style = if (fontStyle == -1) tf?.style ?: fontStyle else fontStyle
        typeface = if (titleFontProperty.fontFamily.isNullOrEmpty().not())
            Typeface.create(titleFontProperty.fontFamily, style)
        else
            Typeface.create(typeface, style)
    }
}

internal fun Button.applyButtonStyle(
    buttonProperty: ButtonProperty,
    buttonBgColor: String?,
    fillColor: String?,
    borderColor: String?,
    otConfiguration: OTConfiguration?
) =
    buttonProperty.fontProperty.run {
        applyTitleFont(this, otConfiguration)
        // A size that does not parse, such as "12sp", leaves the size unchanged, while "14" sets
        // 14 scaled pixels.
        fontSize?.toFloatOrNull()?.let {
            textSize = it
        }
        if (fillColor.isNullOrEmpty().not()) {
            setTextColor(Color.parseColor(fillColor))
        }
        TextAlignParser.applyButtonProperties(context, this@applyButtonStyle, buttonProperty, buttonBgColor, borderColor)
    }

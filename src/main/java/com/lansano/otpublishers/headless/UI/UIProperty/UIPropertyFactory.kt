/*
 * Turns JSON objects from the CMP UI data into ButtonProperty and TextProperty beans for a given
 * theme mode. Each colour is resolved by ColorResolver.getColorForMode from the light value, the
 * theme mode and the key's Dark variant. Missing keys come through optString as empty strings, so
 * absent texts and colours are stored as "" rather than null.
 */
package com.lansano.otpublishers.headless.UI.UIProperty

import android.view.View
import com.lansano.otpublishers.headless.UI.Helper.TextAlignParser
import org.json.JSONObject

/** Builds UI properties from the CMP UI JSON (text, colours with their dark variants, font size, alignment). */
object UIPropertyFactory {

    @JvmStatic
    fun parseButtonProperty(json: JSONObject, themeMode: Int): ButtonProperty = ButtonProperty().apply {
        text = json.optString("text")
        textColor = ColorResolver.getColorForMode(json.optString("textColor"), themeMode, json.optString("textColorDark"))
        color = ColorResolver.getColorForMode(json.optString("color"), themeMode, json.optString("colorDark"))
        borderRadius = json.optString("borderRadius")
        fontProperty.fontSize = json.optString("fontSize")
        // Overwrites position only when the key exists, so otherwise the ButtonProperty's own
        // default stays; visibility is always set to shown.
        if (json.has("position")) position = json.optInt("position")
        visible = "true"
        visibility = View.VISIBLE
    }

    @JvmStatic
    fun parseTextProperty(json: JSONObject, themeMode: Int): TextProperty = TextProperty().apply {
        text = json.optString("text")
        textColor = ColorResolver.getColorForMode(json.optString("textColor"), themeMode, json.optString("textColorDark"))
        textAlign = TextAlignParser.parse(json.optString("textAlign"))
        fontProperty.fontSize = json.optString("fontSize")
        // A missing show key means shown: {} gives visible "true" and VISIBLE, while
        // {"show":false} gives "false" and GONE.
        val shown = !json.has("show") || json.optBoolean("show")
        visible = shown.toString()
        visibility = if (shown) View.VISIBLE else View.GONE
    }

    /**
     * A link's text: its "text" (when [withText]), colour and alignment; [fallbackText] when it has no text.
     */
    @JvmStatic
    fun parseLinkTextProperty(json: JSONObject, themeMode: Int, withText: Boolean, fallbackText: String?): TextProperty =
        parseTextProperty(json, themeMode).apply {
            // With withText set, an empty or missing text falls back to fallbackText, or to ""
            // when that is null; without withText, fallbackText is used even if it is null.
            text = if (withText) json.optString("text").ifEmpty { fallbackText.orEmpty() } else fallbackText
        }
}

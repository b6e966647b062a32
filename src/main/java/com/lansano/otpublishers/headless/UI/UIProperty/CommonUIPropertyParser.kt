package com.lansano.otpublishers.headless.UI.UIProperty

import android.content.Context
import android.view.View
import org.json.JSONObject

/** Parses UI parts shared by the banner and the preference center (close button, links). */
class CommonUIPropertyParser(val themeMode: Int, val context: Context) {

    companion object {

        /** The close control: a text button (or link) when "showText" is set, else an icon. */
        @JvmStatic
        fun parseCloseButton(json: JSONObject, themeMode: Int): CloseButtonProperty = CloseButtonProperty().apply {
            visible = "true"
            textButton = UIPropertyFactory.parseButtonProperty(json, themeMode)
            textButton.showAsLink = json.optBoolean("showAsLink").toString()
            showAsLink = json.optBoolean("showAsLink")
            val showText = json.optBoolean("showText")
            textButton.visibility = if (showText) View.VISIBLE else View.GONE
            iconVisibility = if (showText) View.GONE else View.VISIBLE
            accessibility.color = ColorResolver.getColorForMode(json.optString("imgcolor"), themeMode, json.optString("imgcolorDark"))
            accessibility.voiceOverText = json.optString("closeBtnVoiceOverText")
        }

        /** A link; its text is read when [withText]. */
        @JvmStatic
        fun parseLinkType(json: JSONObject, themeMode: Int, withText: Boolean): LinkProperty = LinkProperty().apply {
            url = json.optString("url")
            show = (json.optBoolean("show")).toString()
            textProperty = UIPropertyFactory.parseLinkTextProperty(json, themeMode, withText, null)
            voiceOverText = json.optString("linkVoiceOverText")
        }
    }
}

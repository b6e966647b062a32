package com.lansano.otpublishers.headless.UI.Helper

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty

/** View helpers of the TV preference center's group detail. */
object TvUiUtils {

    @JvmStatic
    fun getKeyAction(keyCode: Int, event: KeyEvent): Int = TvKeys.action(keyCode, event)

    @JvmStatic
    fun resolveColor(color: String): String = TvKeys.resolveColor(color)

    /** Focused: the button's focus colours; else its own colours. */
    @JvmStatic
    fun applyButtonFocusStyle(hasFocus: Boolean, button: Button?, property: ButtonProperty?) {
        if (button != null) EventLogger.applyButtonFocusStyle(hasFocus, button, property)
    }

    /** The button's own colours and text size. */
    @JvmStatic
    fun applyButtonStyle(property: ButtonProperty, button: Button) {
        EventLogger.applyButtonFocusStyle(false, button, property)
        property.fontProperty.fontSize?.toFloatOrNull()?.let { button.textSize = it }
    }

    /** Colour of the text's links. */
    @JvmStatic
    fun applyTextColorToLinks(textView: TextView, color: String) {
        textView.setLinkTextColor(Color.parseColor(resolveColor(color)))
    }

    /** Lets the remote's focus enter the screen's children. */
    @JvmStatic
    fun applyTvViewSetup(view: View, context: Context?) {
        if (context != null && view is ViewGroup) view.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
    }

    /** Sets [html] on [textView], aligned to the start for right-to-left text. */
    @JvmStatic
    fun setHtmlText(context: Context, textView: TextView, html: String?, isRtl: Boolean) {
        textView.text = Html.fromHtml(html.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
        if (isRtl) textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
    }
}

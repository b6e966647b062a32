package com.lansano.otpublishers.headless.UI.Helper

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import java.util.Locale

/** Key handling and focus styles of the TV vendor-list screens. */
object EventLogger {

    /** Whether the current locale is written right to left. */
    @JvmStatic
    val isRtlLayout: Boolean
        get() = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

    /** The TV key action of a key event (see [TvKeys]). */
    @JvmStatic
    fun getKeyAction(keyCode: Int, event: KeyEvent): Int = TvKeys.action(keyCode, event)

    @JvmStatic
    fun resolveKeyCode(keyCode: Int, event: KeyEvent): Int = TvKeys.action(keyCode, event)

    @JvmStatic
    fun resolveColor(color: String): String = TvKeys.resolveColor(color)

    /** Focused: the button's focus colours; else its own colours. */
    @JvmStatic
    fun applyButtonFocusStyle(isFocused: Boolean, button: Button, property: ButtonProperty?) {
        property ?: return
        val background = if (isFocused) property.focusColor else property.color
        val text = if (isFocused) property.focusTextColor else property.textColor
        background?.takeIf { it.isNotEmpty() }?.let { button.setBackgroundColor(Color.parseColor(resolveColor(it))) }
        text?.takeIf { it.isNotEmpty() }?.let { button.setTextColor(Color.parseColor(resolveColor(it))) }
    }

    /** Focused: the focus background and the focus text colour as tint; else no background and [iconColor]. */
    @JvmStatic
    fun applyBackIconFocusStyle(isFocused: Boolean, property: ButtonProperty, icon: ImageButton, iconColor: String?) {
        if (isFocused) {
            property.focusColor?.takeIf { it.isNotEmpty() }?.let { icon.setBackgroundColor(Color.parseColor(resolveColor(it))) }
            property.focusTextColor?.takeIf { it.isNotEmpty() }?.let {
                icon.imageTintList = ColorStateList.valueOf(Color.parseColor(resolveColor(it)))
            }
        } else {
            icon.setBackgroundColor(Color.TRANSPARENT)
            iconColor?.takeIf { it.isNotEmpty() }?.let {
                icon.imageTintList = ColorStateList.valueOf(Color.parseColor(resolveColor(it)))
            }
        }
    }

    /** Text and link colour of [textView]. */
    @JvmStatic
    fun applyColor(textView: TextView, color: String) {
        val parsed = Color.parseColor(resolveColor(color))
        textView.setTextColor(parsed)
        textView.setLinkTextColor(parsed)
    }

    /** Shows the system focus highlight on the screen's views. */
    @JvmStatic
    fun applyFocusStrokeWithShift(view: View, activity: Activity?) {
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view.defaultFocusHighlightEnabled = true
        }
    }

    /** A side panel: no dimming behind it. */
    @JvmStatic
    fun configureWindow(window: Window) {
        window.setDimAmount(0f)
    }
}

package com.lansano.otpublishers.headless.UI.Helper

import android.view.KeyEvent

/**
 * The key actions of the TV consent screens: 21 select (centre/enter, on release), 22 right, 23 back
 * (on release), 24 left, 25 up, 26 down (on press); -1 for any other key or phase.
 */
internal object TvKeys {

    fun action(keyCode: Int, event: KeyEvent): Int {
        val released = event.action == KeyEvent.ACTION_UP
        val pressed = event.action == KeyEvent.ACTION_DOWN
        return when {
            released && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) -> 21
            pressed && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT -> 22
            released && keyCode == KeyEvent.KEYCODE_BACK -> 23
            pressed && keyCode == KeyEvent.KEYCODE_DPAD_LEFT -> 24
            pressed && keyCode == KeyEvent.KEYCODE_DPAD_UP -> 25
            pressed && keyCode == KeyEvent.KEYCODE_DPAD_DOWN -> 26
            else -> -1
        }
    }

    /** "#RGB"-style colours as "#RRGGBB"; other values unchanged ("" stays ""). */
    fun resolveColor(color: String): String {
        val c = color.trim()
        return if (c.length == 4 && c.startsWith("#")) "#" + c.drop(1).map { "$it$it" }.joinToString("") else c
    }
}

package com.lansano.otpublishers.headless.UI.UIProperty

/** Picks the colour for the theme mode: the dark variant in dark mode (11), else the light one ("" when absent). */
object ColorResolver {

    const val DARK_MODE = 11

    @JvmStatic
    fun getColorForMode(lightColor: String?, themeMode: Int, darkColor: String?): String =
        if (themeMode == DARK_MODE) darkColor.orEmpty() else lightColor.orEmpty()
}

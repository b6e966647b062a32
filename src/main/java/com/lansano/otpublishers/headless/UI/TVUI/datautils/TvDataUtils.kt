package com.lansano.otpublishers.headless.UI.TVUI.datautils

/** State shared by the TV consent screens: the display mode (0 banner, otherwise preference center). */
class TvDataUtils private constructor() {

    var displayMode: Int = 0

    companion object {
        private val instance = TvDataUtils()

        @JvmStatic
        fun getInstance(): TvDataUtils = instance
    }
}

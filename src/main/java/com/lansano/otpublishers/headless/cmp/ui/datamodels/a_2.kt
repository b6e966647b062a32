package com.lansano.otpublishers.headless.cmp.ui.datamodels

import com.lansano.otpublishers.headless.UI.UIProperty.C_2

/** Obfuscated vendor-list data handed to the vendor-detail screen: [k] the labels it shares with it. */
class a_2 {
    @JvmField
    var k: Labels? = null

    /** [I] the vendor-name text style, [S] the links' accessibility hint, [d0] the vendor-policy label. */
    class Labels {
        @JvmField
        var I: C_2? = null

        @JvmField
        var S: Hint? = null

        @JvmField
        var d0: String? = null
    }

    class Hint(private val text: String?) {
        fun a(): String? = text
    }
}

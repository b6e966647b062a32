package com.lansano.otpublishers.headless.UI.Helper

import android.graphics.Typeface
import android.widget.TextView

/** Obfuscated font helper of the vendor-detail fragment. */
object l_2 {

    /** Gives [view] its current typeface in [style]. */
    @JvmStatic
    fun a(view: TextView, style: Int) {
        view.setTypeface(view.typeface, style)
    }
}

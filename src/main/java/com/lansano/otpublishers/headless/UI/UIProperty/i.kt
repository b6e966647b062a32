package com.lansano.otpublishers.headless.UI.UIProperty

import android.graphics.Typeface
import android.widget.TextView

/** Obfuscated font of the vendor-detail texts: [a] family, [b] size, [c] style (-1 keeps the view's), [d] typeface key. */
class i {
    @JvmField
    var a: String? = null

    @JvmField
    var b: String? = null

    @JvmField
    var c: Int = -1

    @JvmField
    var d: String? = null

    companion object {
        /** The typeface style to use: [style], or the view's current one for -1. */
        @JvmStatic
        fun a(view: TextView, style: Int): Int = if (style == -1) view.typeface?.style ?: Typeface.NORMAL else style
    }
}

package com.lansano.otpublishers.headless.accessibility

/** Obfuscated accessibility helper of the vendor-detail fragment. */
object a_2 {

    /** The spoken text of a link: [text], followed by [label] when there is one. */
    @JvmStatic
    fun a(text: String, label: String?): String = if (label.isNullOrEmpty()) text else "$text, $label"
}

package com.lansano.otpublishers.headless.Internal.Event

/** Obfuscated UI event of the vendor-detail fragment: [a] type, [b] vendor id, [c] status, [e] vendor kind. */
class b_2(@JvmField val a: Int) {
    @JvmField
    var b: String = ""

    /**
     * Stays -1 until the caller sets a status.
     */
    @JvmField
    var c: Int = -1

    @JvmField
    var e: String = ""
}

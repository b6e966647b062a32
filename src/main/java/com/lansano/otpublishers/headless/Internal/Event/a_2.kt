package com.lansano.otpublishers.headless.Internal.Event

/** Obfuscated listener of the vendor-detail fragment's UI events. */
fun interface a_2 {
    fun a(event: b_2)
}

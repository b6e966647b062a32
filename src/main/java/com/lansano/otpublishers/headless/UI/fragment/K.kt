package com.lansano.otpublishers.headless.UI.fragment

/**
 * Obfuscated link from the vendor-detail fragment to the vendor list that opened it:
 * a.b_4.value.h() tells the list that the detail was closed ([onDetailClosed]).
 */
class K(onDetailClosed: () -> Unit) {

    @JvmField
    val a = Host(onDetailClosed)

    class Host(onDetailClosed: () -> Unit) {
        @JvmField
        val b_4: Lazy<Listener> = lazyOf(Listener(onDetailClosed))
    }

    class Listener(private val onDetailClosed: () -> Unit) {
        fun h() = onDetailClosed()
    }
}

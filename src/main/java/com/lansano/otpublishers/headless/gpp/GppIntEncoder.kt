package com.lansano.otpublishers.headless.gpp

/** Encodes GPP integer fields as fixed-width bit strings. */
object GppIntEncoder {

    /** [value] in binary on [bits] bits ("01" for 1 on 2 bits); values too large keep their low bits. */
    @JvmStatic
    fun encodeInt(value: Int, bits: Int): String {
        val binary = Integer.toBinaryString(value)
        return if (binary.length >= bits) binary.substring(binary.length - bits) else binary.padStart(bits, '0')
    }

    @JvmStatic
    fun encode(value: Int, bits: Int): String = encodeInt(value, bits)
}

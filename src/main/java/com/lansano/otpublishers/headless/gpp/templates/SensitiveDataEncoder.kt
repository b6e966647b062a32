package com.lansano.otpublishers.headless.gpp.templates

import com.lansano.otpublishers.headless.gpp.GppIntEncoder

/** Puts two sensitive-data fields of a GPP template into a field map. */
object SensitiveDataEncoder {

    /** As 2-bit strings. */
    @JvmStatic
    fun encodePair(first: Int, fields: HashMap<String, String>, firstKey: String, second: Int, secondKey: String) {
        fields[firstKey] = GppIntEncoder.encodeInt(first, 2)
        fields[secondKey] = GppIntEncoder.encodeInt(second, 2)
    }

    /** As values. */
    @JvmStatic
    fun putPair(first: Int, fields: HashMap<String, Int>, firstKey: String, second: Int, secondKey: String) {
        fields[firstKey] = first
        fields[secondKey] = second
    }
}

package com.lansano.otpublishers.headless.gpp

/** Encodes a GPP section bit string as base64url text (6 bits a character, the last group zero-padded). */
object GppStringEncoder {

    /**
     * The index into this string is the character for each 6-bit group's value, 0 to 63.
     */
    private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_"

    @JvmStatic
    fun encode(bitString: String): String {
        // Empty input gives empty output before the check below.
        if (bitString.isEmpty()) return ""
        require(bitString.all { it == '0' || it == '1' }) { "Not a bit string: $bitString" }
        // Rounds up to a multiple of 6: "0000010001" (10 bits) becomes 12 bits and encodes as
        // "BE".
        val padded = bitString.padEnd((bitString.length + 5) / 6 * 6, '0')
        val out = StringBuilder(padded.length / 6)
        for (i in padded.indices step 6) {
            out.append(ALPHABET[padded.substring(i, i + 6).toInt(2)])
        }
        return out.toString()
    }
}

package com.lansano.otpublishers.headless.Internal

/** Reads the SDK's stored flags ("true"/"false" strings) as booleans; anything else is false. */
object BooleanParser {

    @JvmStatic
    fun parseBoolean(value: String?): Boolean = value?.trim().equals("true", ignoreCase = true)

    @JvmStatic
    fun parse(value: String?): Boolean = parseBoolean(value)

    @JvmStatic
    fun isTrue(value: String?): Boolean = parseBoolean(value)

    @JvmStatic
    fun parseFlag(value: String?): Boolean = parseBoolean(value)
}

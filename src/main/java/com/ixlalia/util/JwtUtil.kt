/*
 * Splits a dot-separated token and Base64-URL-decodes each segment into a Jwt.
 */
package com.ixlalia.util

import android.util.Base64

object JwtUtil {
    @Throws(UnknownJwtTokenSizeException::class)
    fun decode(jwt: String): Jwt {
        // Trailing blank segments are dropped, so "a.b." counts as two parts.
        val parts = jwt.split(".").dropLastWhile { it.isBlank() }.toTypedArray()
        return when {
            // it can be two or three parts
            parts.size == 2 -> Jwt(decodeSegment(parts[0]), decodeSegment(parts[1]))
            parts.size == 3 -> Jwt(decodeSegment(parts[0]), decodeSegment(parts[1]), decodeSegment(parts[2]))
            else -> throw UnknownJwtTokenSizeException("Jwt size: ${parts.size}")
        }
    }

    private fun decodeSegment(segment: String): String {
        // Invalid Base64 makes decode throw IllegalArgumentException; the bytes are read as UTF-8.
        return String(Base64.decode(segment, Base64.URL_SAFE))
    }
}

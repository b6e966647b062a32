/*
 * Holds a token's decoded header, payload and optional signature as strings.
 */
package com.ixlalia.util

class Jwt constructor(
    val jsonHeader: String,
    val jsonPayload: String,
    val jsonSignature: String? = null
)

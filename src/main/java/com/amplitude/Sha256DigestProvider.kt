/*
 * Factory giving a fresh SHA-256 MessageDigest per call, since digests hold state.
 */
package com.amplitude

import java.security.MessageDigest

internal object Sha256DigestProvider : () -> MessageDigest {
    override fun invoke(): MessageDigest {
        return MessageDigest.getInstance("SHA-256")
    }
}

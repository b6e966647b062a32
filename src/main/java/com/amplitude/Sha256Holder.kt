package com.amplitude

import java.security.MessageDigest

// The SHA-256 digest, made once on first use.
internal object Sha256Holder {
    val digest: Lazy<MessageDigest> = lazy(Sha256DigestProvider)
}

/*
 * Hashes an image string by digesting its UTF-8 bytes and hex-encoding the digest, returning it
 * with the original data.
 */
package com.amplitude

abstract class ImageHasher {
    companion object {
        @JvmStatic
        fun hash(imageData: String): ImageHashResult {
            val format = ImageFormat.WEBP
            val bytes = imageData.toByteArray()
            val hash = Sha256Holder.digest.value.digest(bytes)
            val sb = StringBuilder(hash.size * 2)
            for (b in hash) {
                // Masking with 0xFF turns a signed byte into 0..255, so byte -1 becomes "ff".
                val v = b.toInt() and 0xFF
                sb.append("0123456789abcdef"[v shr 4])
                sb.append("0123456789abcdef"[v and 0x0F])
            }

            return ImageHashResult(
                hash = sb.toString(),
                data = imageData,
            )
        }
    }
}

package com.amplitude

// An image's SHA-256 hash (lower-case hex) with the image data it was taken from.
data class ImageHashResult(
    val hash: String,
    val data: String,
)

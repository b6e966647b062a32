package com.amplitude

// The format the replay's images are encoded in.
enum class ImageFormat {
    WEBP,
}

package com.ixlalia.util

/**
 * An emoji code in a text could not be decoded.
 */
class EmojiDecodingException(message: String) : Exception(message)

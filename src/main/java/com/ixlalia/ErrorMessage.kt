package com.ixlalia

/**
 * Data class for an error message.
 */
data class ErrorMessage(
    val title: String,
    val text: String,
    val error: ErrorClass,
    val trackingEventSuffix: String
) {
    /**
     * Separates network failures from all other errors.
     */
    enum class ErrorClass { GENERAL, NETWORK }
}

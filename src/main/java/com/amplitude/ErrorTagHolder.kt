package com.amplitude

class ErrorTagHolder {
    /**
     * Tag of the last recorded error, formatted as `<cause>_<source>`.
     */
    @Transient
    var errorTag: String? = null

    /**
     * Each call overwrites the previous tag, and exceptions while building it never reach the
     * caller.
     */
    @Suppress("TooGenericExceptionCaught")
    fun recordThrowable(
        throwable: Throwable,
        source: String,
    ) {
        try {
            // Uses the fully qualified runtime class name, so IOException with source upload gives
            // java.io.IOException_upload.
            val errorClassName = throwable::class.java.name
            errorTag = "${errorClassName}_$source"
        } catch (_: Throwable) {
            // Ignore failures while building the tag
        }
    }

    @Suppress("TooGenericExceptionCaught")
    fun recordMessage(
        message: String,
        source: String,
    ) {
        try {
            errorTag = "${message}_$source"
        } catch (_: Throwable) {
            // Ignore failures while building the tag
        }
    }
}

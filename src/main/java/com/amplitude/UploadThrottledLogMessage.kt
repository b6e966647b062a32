package com.amplitude

/**
 * Supplied as a lambda so the text is built only when logged.
 */
internal object UploadThrottledLogMessage : Function0<String> {
    override fun invoke(): String {
        return "Upload throttled"
    }
}

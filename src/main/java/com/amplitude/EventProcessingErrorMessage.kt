/*
 * Lazily formats an event-processing error, prefixed with the handler's log tag.
 */
package com.amplitude

class EventProcessingErrorMessage(private val owner: EmbeddedEventHandler, private val error: Throwable) : () -> String {
    override fun invoke(): String {
        return "[${owner.logTag}] Error processing event data: ${error.message}"
    }
}

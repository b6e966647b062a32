/*
 * Lazily formats a fatal plugin failure as the handler's log tag followed by the error message.
 */
package com.amplitude

class PluginFailureMessage(private val owner: EmbeddedEventHandler, private val error: Throwable) : () -> String {
    override fun invoke(): String {
        return "[${owner.logTag}] ${error.message}"
    }
}

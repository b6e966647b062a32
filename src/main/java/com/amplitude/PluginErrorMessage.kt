/*
 * Lazily formats a plugin warning as the handler's log tag followed by the error message.
 */
package com.amplitude

class PluginErrorMessage(
    private val owner: EmbeddedEventHandler,
    private val error: Throwable,
) : () -> String {
    override fun invoke(): String = "[${owner.logTag}] ${error.message}"
}

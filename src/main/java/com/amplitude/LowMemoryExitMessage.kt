/*
 * Supplies a fixed log message for leaving the low memory state.
 */
package com.amplitude

internal object LowMemoryExitMessage : () -> String? {
    override fun invoke(): String = "No longer in low memory state, resuming session replay"
}

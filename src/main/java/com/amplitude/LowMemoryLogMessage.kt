/*
 * Supplies, on demand, the log text for the low-memory cache-clearing case.
 */
package com.amplitude

object LowMemoryLogMessage : Function0<String> {
    override fun invoke(): String {
        return "In low memory state, clearing cache and stopping session replay"
    }
}

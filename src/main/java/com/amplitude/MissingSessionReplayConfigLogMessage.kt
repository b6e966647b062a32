/*
 * Supplies, on demand, the log text for remote config lacking session replay settings.
 */
package com.amplitude

internal object MissingSessionReplayConfigLogMessage : Function0<String> {
    override fun invoke(): String {
        return "Missing session replay config in remote config"
    }
}

/*
 * Supplies, on demand, the log text for remote config lacking privacy settings.
 */
package com.amplitude

internal object MissingPrivacyConfigLogMessage : Function0<String> {
    override fun invoke(): String {
        return "Missing privacy config in remote config"
    }
}

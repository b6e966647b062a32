/*
 * Builds, on each call, the log text for a failed block clear.
 */
package com.amplitude

internal class ClearBlockErrorMessage(private val error: Throwable) : () -> String {
    override fun invoke(): String = "Error clearing block: $error"
}

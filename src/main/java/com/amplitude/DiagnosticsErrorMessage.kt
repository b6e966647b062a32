/*
 * Builds a log message describing a failed diagnostics snapshot from the stored throwable, only
 * when invoked.
 */
package com.amplitude

class DiagnosticsErrorMessage(val error : Throwable) : () -> String {
    override fun invoke(): String {
        return "Error creating diagnostics snapshot: ${error}"
    }
}

/*
 * Supplies a fixed message, built only when invoked, for an incremental snapshot that found no
 * changes and is skipped.
 */
package com.amplitude

internal object NoChangesLog : () -> String {
    override fun invoke(): String {
        return "No changes in incremental snapshot. Skipping."
    }
}

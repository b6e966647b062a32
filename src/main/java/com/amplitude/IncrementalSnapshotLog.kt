/*
 * Supplies a fixed message, built only when invoked, announcing that an incremental snapshot is
 * being processed.
 */
package com.amplitude

internal object IncrementalSnapshotLog : () -> String {
    override fun invoke(): String {
        return "Processing an incremental snapshot."
    }
}

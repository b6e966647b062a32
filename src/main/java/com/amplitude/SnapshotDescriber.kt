/*
 * Lazily builds a log line; a successful result prints its message as null.
 */
package com.amplitude

internal class SnapshotDescriber(private val result: Result<*>, private val timestampMs: Long) : () -> String {
    override fun invoke(): String {
        return "snapshot ${result.exceptionOrNull()?.message} @ $timestampMs ms"
    }
}

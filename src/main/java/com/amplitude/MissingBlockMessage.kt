/*
 * Builds, on each call, the log text for a missing block file.
 */
package com.amplitude

internal class MissingBlockMessage(private val fileUri: String) : () -> String {
    override fun invoke(): String = "Clear data block - Unable to locate stored data for $fileUri"
}

/*
 * Builds the log text for moving from a full current file to the next file.
 */
package com.amplitude

internal class FileSwitchMessage(val currentFile: String, val nextFile: String) : Function0<String> {
    override fun invoke(): String {
        return "New Current file $currentFile is full, switching to new file $nextFile"
    }
}

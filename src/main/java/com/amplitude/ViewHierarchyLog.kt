/*
 * Builds a debug message, only when invoked, that puts a header line before the given view
 * hierarchy text.
 */
package com.amplitude

internal class ViewHierarchyLog(val hierarchy: String) : () -> String {
    override fun invoke(): String {
        return "RRMobileViewNode Hierarchy:\n${hierarchy}"
    }
}

package com.amplitude

internal class ViewHierarchyLogMessage(private val hierarchy: String) : Function0<String> {
    override fun invoke(): String {
        // The hierarchy starts on its own line after the heading.
        return "View Hierarchy:\n" + hierarchy
    }
}

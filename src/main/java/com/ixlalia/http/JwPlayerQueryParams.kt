/*
 * Base for filter objects that render themselves as query text, with a shared helper that drops
 * blank entries and returns null when none remain.
 */
package com.ixlalia.http

sealed class JwPlayerQueryParams {
    abstract fun toQuery(): String

    protected fun filterAndJoin(
        list: List<String>,
        prefix: String,
        separator: String
    ): String? {
        val filtered = list.filterNot(String::isBlank)
        if (filtered.isEmpty()) {
            return null
        }

        return filtered.joinToString(separator, prefix = prefix)
    }
}

/*
 * Builds, on each call, the log text for stored remote config JSON that failed to parse.
 */
package com.amplitude

import com.google.gson.JsonSyntaxException

internal class ConfigParseErrorMessage(private val error: JsonSyntaxException) : () -> String {
    override fun invoke(): String =
        "Error parsing remote config from storage: ${error.message}"
}

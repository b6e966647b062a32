/*
 * Builds a "Connection Error" message from a throwable when invoked lazily.
 */
package com.amplitude

import kotlin.jvm.internal.Lambda

class ConnectionErrorMessage(
    val e: Throwable,
) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String = "Connection Error: $e"
}

/*
 * Constant log-message supplier, shared as a single object.
 */
package com.amplitude

object OwnerNotFoundMessage : () -> String {
    override fun invoke(): String = "Unable to find Owner from AndroidComposeView."
}

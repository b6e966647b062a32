/*
 * Supplies a new insertion-ordered LinkedHashMap on each invocation, for use as a lazy
 * initializer.
 */
package com.amplitude

object MapFactory : () -> MutableMap<Any, Any> {
    override fun invoke() = LinkedHashMap<Any, Any>()
}

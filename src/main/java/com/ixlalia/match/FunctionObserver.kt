/*
 * Wraps a lambda as an Observer whose identity for equals and hashCode comes from the wrapped
 * lambda, not from the wrapper.
 */
package com.ixlalia.match

/** [androidx.lifecycle.Observer] that forwards every value to a plain lambda. */
internal class FunctionObserver(
    private val function: (Any?) -> Unit,
) : androidx.lifecycle.Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    /**
     * Two wrappers around the same lambda compare equal, so either one matches when an observer is
     * looked up by equality.
     */
    override fun equals(other: Any?): Boolean =
        other is androidx.lifecycle.Observer<*> &&
            other is kotlin.jvm.internal.FunctionAdapter &&
            functionDelegate == other.functionDelegate

    /**
     * Hashes the delegate, which keeps equal wrappers at equal hash codes.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}

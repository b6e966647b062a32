/*
 * Wraps a one-argument function as a LiveData Observer so that two wrappers around equal functions
 * compare equal and hash alike.
 */
package com.ixlalia.match.stats

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val function: Function1<T, Unit>
): Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Only the wrapped functions are compared, so distinct wrapper instances around one
        // function count as the same observer.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: T) {
        return this.function.invoke(t)
    }
}

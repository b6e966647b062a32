/*
 * Turns a one-argument function into an Observer that passes each changed value to it.
 */
package com.ixlalia.match.lineup

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<T>(function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {

    private val function: Function1<T, Unit>

    init {
        this.function = function
    }

    /**
     * Equality and hashCode both go through the wrapped function, so adapters around equal
     * functions match; any other object, such as an Observer that is not a FunctionAdapter, is
     * unequal.
     */
    public override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    public override fun getFunctionDelegate(): Function<*> = function

    public override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    public override fun onChanged(p0: T) {
        function.invoke(p0)
    }
}

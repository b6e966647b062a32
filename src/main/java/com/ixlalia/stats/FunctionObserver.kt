package com.ixlalia.stats

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?) = other is Observer<*> &&
        other is FunctionAdapter &&
        functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()

    override fun onChanged(value: T) {
        function.invoke(value)
    }
}

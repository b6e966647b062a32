package com.ixlalia.match.lineup

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    private val function: Function1<Any?, Unit>

    init {
        this.function = function
    }

    public override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false
    }

    public override val functionDelegate: Function<*>
        get() = function

    public override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    public override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }
}

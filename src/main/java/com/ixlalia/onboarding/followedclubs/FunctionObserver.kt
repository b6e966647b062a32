package com.ixlalia.onboarding.followedclubs

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer backed by a plain function; two observers are equal when they wrap the same function.
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // This also matches other function-backed observers, not only instances of this class.
        return other is Observer<*> && other is FunctionAdapter && (this.getFunctionDelegate() == other.getFunctionDelegate())
    }

    /**
     * The hash follows the wrapped function so that it stays consistent with equals.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}

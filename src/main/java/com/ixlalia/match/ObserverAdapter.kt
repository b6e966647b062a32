/*
 * Adapts a Kotlin function to the lifecycle Observer interface, forwarding each value passed to
 * onChanged to that function.
 */
package com.ixlalia.match

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Intrinsics

internal class ObserverAdapter<T>(private val function: (T) -> Unit) :
  Observer<T>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  /**
   * Two adapters are equal only when the other object is also an Observer and FunctionAdapter
   * wrapping an equal function, so a fresh adapter around the same function instance counts as the
   * same observer; hashCode follows the same delegate to keep equal objects hashing alike.
   */
  override fun equals(other: Any?): Boolean = if (other is Observer<*> && other
      is FunctionAdapter
  ) Intrinsics.areEqual(getFunctionDelegate(), other.getFunctionDelegate()) else false

  override fun hashCode(): Int = getFunctionDelegate().hashCode()

  override fun onChanged(value: T): Unit = function.invoke(value)
}

/*
 * Keeps a concurrent set of listeners and calls a given action on each of them inside one
 * coroutine launched on the scope, which defaults to the main dispatcher.
 */
package co.evrato.sdk.common.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class MulticastListener<T : Any?>(
    private val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main)
) {
    /**
     * Because this is a set, adding the same listener twice keeps only one entry.
     */
    private val listeners: MutableSet<T> =
        Collections.newSetFromMap(ConcurrentHashMap())

    fun add(listener: T) {
        this.listeners.add(listener)
    }

    fun remove(listener: T) {
        this.listeners.remove(listener)
    }

    fun removeAll() {
        this.listeners.clear()
    }

    val count: Int
        get() = this.listeners.size

    operator fun invoke(invocation: (listener: T) -> Unit) {
        // The copy fixes who is called at invoke time, so adds and removes made before the
        // coroutine runs don't change it.
        val snapshot = listeners.toList()
        scope.launch {
            snapshot.forEach { listener ->
                invocation(listener)
            }
        }
    }

    /**
     * Once the scope is cancelled, later invoke calls launch coroutines that never run their body.
     */
    fun cancel() {
        scope.cancel()
    }
}

/*
 * Runs a suspend block each time the owner reaches STARTED, cancelling it when the owner stops.
 */
package com.ixlalia.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

fun LifecycleOwner.repeatOnStartScoped(block: suspend () -> Unit) {
    lifecycleScope.launch {
        // After each stop-start cycle, block restarts from the beginning.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            block()
        }
    }
}

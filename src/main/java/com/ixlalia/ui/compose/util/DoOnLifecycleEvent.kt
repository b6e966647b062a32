/*
 * Forwards the lifecycle events of owner to matching callbacks for as long as this composable
 * stays in the composition. The effect is keyed only on owner, so a new owner removes the old
 * observer and registers a fresh one.
 */
package com.ixlalia.ui.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun DoOnLifecycleEvent(
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    onPause: () -> Unit = {},
    onResume: () -> Unit = {},
    onCreate: () -> Unit = {},
    onStart: () -> Unit = {},
    onStop: () -> Unit = {},
    onDestroy: () -> Unit = {},
    onAny: () -> Unit = {},
) = DisposableEffect(owner) {
    // The callbacks are captured when the effect starts. New lambdas passed later are used only
    // after owner changes.
    val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> onPause()
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_CREATE -> onCreate()
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            Lifecycle.Event.ON_ANY -> onAny()
        }
    }

    // Adding an observer to a lifecycle that has already started replays the events up to its
    // current state, so onCreate and onStart may fire right away.
    owner.lifecycle.addObserver(observer)

    onDispose {
        owner.lifecycle.removeObserver(observer)
    }
}

/*
 * Turns a Flow into a StateFlow that starts collecting at once on the main dispatcher, in a new
 * scope. It holds initialValue until the first emission.
 */
package com.ixlalia.feature

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

internal fun <T> Flow<T>.toEagerStateFlow(initialValue: T): StateFlow<T> {
    return stateIn(
        CoroutineScope(Dispatchers.Main.immediate + SupervisorJob()),
        SharingStarted.Eagerly,
        initialValue
    )
}

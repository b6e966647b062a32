package com.ixlalia.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * This function wraps flow [action] and perform ONLY ONCE operation for first value on the flow.
 *
 */
fun <T> Flow<T>.onFirst(action: suspend (value: T) -> Unit): Flow<T> = flow {
    // The flag lives inside the flow builder, so every new collector fires action again.
    var isFired = false
    collect { value ->
        if (!isFired) {
            action(value)
            isFired = true
        }
        emit(value)
    }
}

package com.ixlalia.firebase

import com.ixlalia.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Wraps a single result into a flow that emits it once.
internal class ResultFlowBuilder<T> : suspend (Result<T>) -> Flow<Result<T>> {
    /**
     * The flow is cold: every collector gets the same value again.
     */
    override suspend fun invoke(value: Result<T>): Flow<Result<T>> = flow { emit(value) }
}

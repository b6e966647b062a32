package com.ixlalia.firebase

import com.ixlalia.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Wraps a single result into a flow that emits it once.
internal class ResultFlowBuilder : suspend (Result<Any>) -> Flow<Result<Any>> {
    override suspend fun invoke(value: Result<Any>): Flow<Result<Any>> = flow { emit(value) }
}

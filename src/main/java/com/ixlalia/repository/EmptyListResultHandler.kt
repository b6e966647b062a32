package com.ixlalia.repository

import com.ixlalia.Result

// Maps an error to an empty list and a success to its list data; the outcome is not kept.
internal class EmptyListResultHandler : suspend (Result<*>) -> Unit {
    override suspend fun invoke(result: Result<*>) {
        // Success data that is not a List throws ClassCastException; element types are unchecked.
        when (result) {
            is Result.Error -> emptyList<Any>()
            is Result.Success -> result.data as List<*>
        }
    }
}

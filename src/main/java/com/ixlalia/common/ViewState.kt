/*
 * UI state with Loading, Success and Error cases, each of which may carry data; dataOrNull reads
 * it from any case.
 */
package com.ixlalia.common

sealed class ViewState<T> {

    class Success<T>(val data: T?) : ViewState<T>()

    class Error<T>(val throwable: Throwable? = null, val data: T?) : ViewState<T>()

    class Loading<T>(val data: T?) : ViewState<T>()

    fun dataOrNull(): T? {
        return when (this) {
            is Error -> this.data
            is Loading -> this.data
            is Success -> this.data
        }
    }
}

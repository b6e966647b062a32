/*
 * Holds either a value or a throwable; getOrThrow returns the value or rethrows the stored
 * throwable.
 */
package com.ixlalia

sealed class Result<out T> {

    fun getOrThrow(): T {
        return when (this) {
            is Error -> throw throwable
            is Success -> data
        }
    }

    data class Success<T>(val data: T) : Result<T>()
    data class Error(val throwable: Throwable) : Result<Nothing>()
}

/*
 * Pairs optional data of type T with a load status and optional error; only the error factory sets
 * a throwable, and it may carry data too.
 */
package com.ixlalia

data class Resource<out T>(
    val status: Status,
    val data: T? = null,
    val error: Throwable? = null
) {

    enum class Status {

        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {

        fun <T> success(data: T?) = Resource(Status.SUCCESS, data, null)

        fun <T> error(throwable: Throwable?, data: T? = null) = Resource(Status.ERROR, data, throwable)

        fun <T> loading(data: T? = null) = Resource(Status.LOADING, data, null)
    }
}

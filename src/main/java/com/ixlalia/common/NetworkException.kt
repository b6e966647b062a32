package com.ixlalia.common

/**
 * A failed request of the Ktor client: the server answered with an error, or the network failed.
 */
class NetworkException(message: String, cause: Throwable? = null) : Exception(message, cause)

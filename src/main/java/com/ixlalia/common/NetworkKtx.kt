/*
 * Turns Ktor calls into Result values. runSafely runs a block that already returns a Result and
 * turns known network and parsing exceptions into failures, while toResult decides success or
 * failure from an HttpResponse's status. When toResult runs inside runSafely, both bad statuses
 * and thrown errors end up as Result.failure.
 */
package com.ixlalia.common

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.ContentConvertException
import kotlinx.serialization.SerializationException
import java.io.IOException

suspend fun <T> runSafely(
    block: suspend () -> Result<T>
): Result<T> {
    return try {
        block()
    } catch (exception: Exception) {
        // Client, server and I/O errors become NetworkException with the original kept as cause;
        // Ktor conversion errors are rewrapped as SerializationException.
        val throwable = when (exception) {
            is ClientRequestException -> NetworkException(
                "ClientRequestException occurred. Message: ${exception.message}, Response: ${exception.response}",
                exception
            )

            is ServerResponseException -> NetworkException(
                "ServerResponseException occurred. Message: ${exception.message}, Response: ${exception.response}",
                exception
            )

            is IOException -> NetworkException(
                "IOException occurred. Message: ${exception.message}}",
                exception
            )

            is ContentConvertException -> SerializationException(exception)
            is SerializationException -> exception
            else -> {
                // Any other exception, cancellation included, propagates to the caller instead of
                // becoming a failure.
                throw exception
            }
        }
        Result.failure(throwable)
    }
}

suspend inline fun <reified T> HttpResponse.toResult(): Result<T> {
    // Only 200 counts as success, so even 204 yields a failure whose message holds the type name,
    // the status and the raw body.
    return if (status == HttpStatusCode.OK) {
        Result.success(body<T>())
    } else {
        Result.failure(NetworkException("A network error occurred fetching '${T::class.simpleName}'. Status code ${status.value} ${status.description}\n\n${bodyAsText()}"))
    }
}

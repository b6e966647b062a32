/*
 * Base exception type for the SDK, with an optional message and cause.
 */
package co.evrato.sdk.common.exceptions

open class EvratoSdkException(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)

/*
 * Enumerates four named error kinds, none carrying extra data.
 */
package co.evrato.sdk.common.models

enum class ErrorType {
    MISSED_PROJECT_URL,
    ERROR_FETCHING_EMBED_URL,
    DECODING_FAILED,
    FAILED_TO_LOAD_RESOURCE
}

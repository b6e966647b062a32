/*
 * Contract for one-way messages and for requests whose reply, or failure, comes as a Result to a
 * completion callback.
 */
package co.evrato.sdk.common.interfaces

interface Communicable {

    fun sendMessage(action: String, payload: Map<String, Any>)

    fun sendRequest(
        action: String,
        payload: Map<String, Any>,
        timeout: Long = DEFAULT_TIMEOUT,
        completion: (Result<Map<String, Any>>) -> Unit
    )

    companion object {
        const val DEFAULT_TIMEOUT = 5000L
    }
}

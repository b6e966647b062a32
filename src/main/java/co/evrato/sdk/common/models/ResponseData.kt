/*
 * Wraps a decoded key-value map, serialized by ResponseDataSerializer.
 */
package co.evrato.sdk.common.models

import kotlinx.serialization.Serializable

@Serializable(with = ResponseDataSerializer::class)
data class ResponseData(
    val data: Map<String, Any?>
) {
    /**
     * Never returns null: missing keys and null values both yield "".
     */
    fun get(key: String): Any {
        return data[key] ?: ""
    }
}

/*
 * Holds a user's signature; toWebPayload sends userId, timestamp, signature in that order.
 */
package co.evrato.sdk.common.models

import kotlinx.serialization.Serializable

@Serializable
data class Signature(
    val signature: String,
    val userId: String,
    val timestamp: Long,
) {
    fun toWebPayload(): List<Any> = listOf(userId, timestamp, signature)
}

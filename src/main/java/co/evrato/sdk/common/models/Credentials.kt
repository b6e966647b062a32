/*
 * Serializable single-token holder for use with kotlinx.serialization encoders and decoders.
 */
package co.evrato.sdk.common.models

import kotlinx.serialization.Serializable

@Serializable
data class Credentials(
    val token: String
)

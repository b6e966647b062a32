/*
 * Serializable model that maps a response's static_host and project fields to host and projectId.
 */
package co.evrato.sdk.core.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CoreOptionsResponse(
    @SerialName("static_host")
    val host: String,
    @SerialName("project")
    val projectId: String
)

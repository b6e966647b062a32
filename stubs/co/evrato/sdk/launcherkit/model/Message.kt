// Stand-in for the Evrato SDK's co.evrato.sdk.launcherkit.model.Message (part of the Evrato SDK, not
// in this tree): one message over the web page <-> SDK bridge, as SdkCommunicationBridge encodes and
// decodes it with kotlinx.serialization ({"id", "action", "bridgeId", "payload", "respondingTo",
// "source"}), written from its callers.
package co.evrato.sdk.launcherkit.model

import co.evrato.sdk.common.utils.MapAnySerializer
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class Message(
    val id: String = UUID.randomUUID().toString(),
    val action: String,
    val bridgeId: String,
    @Serializable(with = MapAnySerializer::class)
    val payload: Map<String, Any> = emptyMap(),
    val respondingTo: String? = null,
    val source: MessageSource = MessageSource.sdk,
) {
    /** Who a message is for: the SDK's own protocol, or the app using the SDK. */
    @Suppress("EnumEntryName")
    @Serializable
    enum class MessageSource { sdk, user }
}

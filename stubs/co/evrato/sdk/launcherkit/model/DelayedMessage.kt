// Stand-in for the Evrato SDK's co.evrato.sdk.launcherkit.model.DelayedMessage (part of the Evrato
// SDK, not in this tree): a message held back until the experience is ready, with the completion
// and timeout of a request, as SdkCommunicationBridge queues it.
package co.evrato.sdk.launcherkit.model

import co.evrato.sdk.common.interfaces.Communicable

data class DelayedMessage(
    val message: Message,
    val completion: ((Result<Map<String, Any>>) -> Unit)? = null,
    val timeout: Long = Communicable.DEFAULT_TIMEOUT,
)

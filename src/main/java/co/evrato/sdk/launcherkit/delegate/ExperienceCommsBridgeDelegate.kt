/*
 * Routes messages from the communication bridge to listener callbacks according to each message's
 * action name. Storage and size actions reach the listener only when their required payload keys
 * are present. When a key is missing, an error is logged and the listener is not called. Actions
 * that match no branch are ignored.
 */
package co.evrato.sdk.launcherkit.delegate

import co.evrato.sdk.launcherkit.comm.CommunicationBridgeDelegate
import co.evrato.sdk.launcherkit.comm.CommunicationBridgeListener
import co.evrato.sdk.launcherkit.model.Message
import co.evrato.sdk.launcherkit.model.MessageKeys
import co.evrato.sdk.launcherkit.logger

class ExperienceCommsBridgeDelegate(private val listener: CommunicationBridgeListener) :
    CommunicationBridgeDelegate {
    override fun onMessageReceived(message: Message) {
        val payload = message.payload
        // Matching on the action string is exact and case-sensitive.
        when (message.action) {
            "onShare" -> listener.onShare(message)

            "onUILoaded" -> listener.onUILoaded()

            "onMoreDataRequested" -> listener.onMoreDataRequested()

            "storageRead" ->
                if (payload.containsKey(MessageKeys.key)) {
                    // The payload value is stringified, so a numeric key 42 reaches the listener
                    // as "42".
                    listener.onStorageRead(message, payload[MessageKeys.key].toString())
                } else {
                    logger.error("onStorageRead error, key not provided. Message: $message")
                }

            "storageClear" -> listener.onStorageClear(message)

            "storageWrite" ->
                if (payload.containsKey(MessageKeys.key) && payload.containsKey(MessageKeys.value)) {
                    // Both entries are stringified before the callback, so a value of true is
                    // written as "true".
                    listener.onStorageWrite(
                        message,
                        payload[MessageKeys.key].toString(),
                        payload[MessageKeys.value].toString(),
                    )
                } else {
                    logger.error(
                        "onStorageWrite error, key/value not provided. Message: $message"
                    )
                }

            "onIntrinsicSizeChanged" ->
                if (payload.containsKey(MessageKeys.width) && payload.containsKey(MessageKeys.height)) {
                    // Any Number is accepted, so an Int 320 becomes 320.0f. A value that is
                    // present but not numeric throws here instead of reaching the logging branch.
                    listener.onIntrinsicSizeChanged(
                        (payload[MessageKeys.width] as Number).toFloat(),
                        (payload[MessageKeys.height] as Number).toFloat(),
                    )
                } else {
                    logger.error(
                        "onIntrinsicSizeChanged error, width/height not provided. Message: $message"
                    )
                }

            "storageRemove" ->
                if (payload.containsKey(MessageKeys.key)) {
                    // Like storageRead, only the key is required, and it is stringified before the
                    // callback.
                    listener.onStorageRemove(message, payload[MessageKeys.key].toString())
                } else {
                    logger.error("onStorageRemove error, key not provided. Message: $message")
                }

            else -> {}
        }
    }
}

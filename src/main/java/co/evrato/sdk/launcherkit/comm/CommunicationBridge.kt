/*
 * Declares the two-way message contract with web content: postMessage is exposed to JavaScript
 * through the JavascriptInterface annotation, while sendMessage, sendRequest and respondToRequest
 * carry messages from native code to the page.
 */
package co.evrato.sdk.launcherkit.comm

import android.webkit.JavascriptInterface
import co.evrato.sdk.launcherkit.model.Message

interface CommunicationBridge {
    val bridgeId: String
    var internalListener: InternalCommunicationBridgeListener?

    fun clearDelegates()
    @JavascriptInterface
    fun postMessage(message: String)
    fun registerDelegate(delegate: CommunicationBridgeDelegate)
    fun respondToRequest(message: Message, messagePayload: Map<String, Any>, source: Message.MessageSource)
    fun sendMessage(action: String, messagePayload: Map<String, Any>, source: Message.MessageSource)
    fun sendRequest(
        action: String,
        messagePayload: Map<String, Any>,
        source: Message.MessageSource,
        timeout: Long,
        completion: (Result<Map<String, Any>>) -> Unit
    )
}

/*
 * Holds one message and delivers it to a listener's onMessageReceived when invoked; a null
 * listener is skipped.
 */
package co.evrato.sdk.connectkit

import co.evrato.sdk.common.interfaces.ConnectKitListener
import co.evrato.sdk.common.models.Message

internal class ConnectKitOnMessageReceivedClosure(private val serverMessage: Message) : (ConnectKitListener?) -> Unit {
    override fun invoke(listener: ConnectKitListener?) {
        listener?.onMessageReceived(serverMessage)
    }
}

package co.evrato.sdk.launcherkit.comm

import co.evrato.sdk.launcherkit.model.Message

/**
 * Every registered delegate receives every non-user message the bridge does not handle itself, so
 * each must ignore actions it does not own.
 */
interface CommunicationBridgeDelegate {
    /**
     * Cleanup existent subscriptions and listeners.
     */
    fun clear() { }
    /**
     * Action runs when a message occurs for registered _action_.
     * @param message, the representation of message identifying the action performed on UI
     */
    fun onMessageReceived(message: Message)
    /**
     * Performs any setup or request for sending a message required by [action].
     */
    fun sendMessageForAction(action: String) {
    }
}

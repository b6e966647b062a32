/*
 * Callbacks a transport uses to report connection lifecycle, idle timeouts, reconnect requests,
 * and messages sent, received or failed.
 */
package co.evrato.sdk.connectkit.core.transport

interface TransportObserver {

	fun onConnected()
	fun onFailedToConnect(cause: String)
	fun onFailedToSendMessage(transportMessage: Any, cause: String)
	fun onMessageReceived(transportMessage: Any)
	fun onMessageSent(transportMessage: Any)
	fun onIdleTimeout()
	fun onScheduleReconnect()
	fun onDisconnected()

}

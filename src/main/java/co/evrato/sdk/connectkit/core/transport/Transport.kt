/*
 * Transport contract: init sets the endpoint and timeouts, connect opens it for an observer, and
 * messages are sent as Any.
 */
package co.evrato.sdk.connectkit.core.transport

interface Transport {

	fun init(host: String?, port: Int, securePort: Int, connectionTimeoutSeconds: Int, inactivityTimeoutSeconds: Int)
	fun connect(delayMillis: Long, transportObserver: TransportObserver)
	fun disconnect()
	fun sendTransportMessage(transportMessage: Any)
}

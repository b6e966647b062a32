/*
 * Builds a Netty WebSocket client handshaker for the requested protocol version, passing the URL,
 * subprotocol, extra handshake headers and frame size limit to the matching Netty handshaker
 * class.
 */
package co.evrato.sdk.connectkit.core.transport.websocket

import io.netty.handler.codec.http.HttpHeaders
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker00
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker07
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker08
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker13
import io.netty.handler.codec.http.websocketx.WebSocketHandshakeException
import io.netty.handler.codec.http.websocketx.WebSocketVersion

import java.net.URI

object CustomWebSocketClientHandshakerFactory {

	@JvmOverloads
	operator fun get(
		webSocketURL: URI,
		version: WebSocketVersion,
		subprotocol: String?,
		allowExtensions: Boolean,
		customHeaders: HttpHeaders,
		maxFramePayloadLength: Int = Int.MAX_VALUE
	): WebSocketClientHandshaker {
		// Any version other than V00, V07, V08 or V13 falls to the else branch and throws
		// WebSocketHandshakeException.
		return when (version) {
			// The V00 handshaker takes no allowExtensions argument, so that flag is ignored for
			// this version.
			WebSocketVersion.V00 -> WebSocketClientHandshaker00(
				webSocketURL, WebSocketVersion.V00, subprotocol,
				customHeaders, maxFramePayloadLength
			)
			WebSocketVersion.V07 -> WebSocketClientHandshaker07(
				webSocketURL, WebSocketVersion.V07, subprotocol,
				allowExtensions, customHeaders, maxFramePayloadLength
			)
			WebSocketVersion.V08 -> WebSocketClientHandshaker08(
				webSocketURL, WebSocketVersion.V08, subprotocol,
				allowExtensions, customHeaders, maxFramePayloadLength
			)
			WebSocketVersion.V13 -> WebSocketClientHandshaker13(
				webSocketURL, WebSocketVersion.V13, subprotocol,
				allowExtensions, customHeaders, maxFramePayloadLength
			)
			else -> throw WebSocketHandshakeException("Protocol version $version not supported.")
		}
	}
}

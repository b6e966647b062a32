/*
 * Short log text for a frame: the full text for text frames, the status code for close frames, and
 * otherwise the class name, such as PingWebSocketFrame.
 */
@file:JvmName("WebsocketKt")

package co.evrato.sdk.connectkit.core.transport.websocket

import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame
import io.netty.handler.codec.http.websocketx.WebSocketFrame

fun WebSocketFrame.debugMessage(): String {
	return when(this) {
		is TextWebSocketFrame -> {
			text()
		}
		is CloseWebSocketFrame -> {
			"CloseFrame code=${statusCode()}"
		}
		else -> {
			this::class.java.simpleName
		}
	}
}
